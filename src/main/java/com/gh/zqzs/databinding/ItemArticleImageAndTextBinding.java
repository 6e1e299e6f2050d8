/*
 * Base type for an image-and-text article row: it exposes the banner and title views and holds the
 * Article set through setArticle.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.Article;

public abstract class ItemArticleImageAndTextBinding extends ViewDataBinding {
    @NonNull
    public final com.gh.zqzs.common.widget.CustomRoundAngleImageView ivBanner;
    @NonNull
    public final android.widget.TextView tvArticleTitle;

    @Bindable
    protected Article mArticle;

    protected ItemArticleImageAndTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.gh.zqzs.common.widget.CustomRoundAngleImageView ivBanner
        , android.widget.TextView tvArticleTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBanner = ivBanner;
        this.tvArticleTitle = tvArticleTitle;
    }
    /**
     * Implementations store the article, mark it dirty and ask for a rebind. getArticle returns
     * the last value stored here.
     */
    public abstract void setArticle(@Nullable Article article);

    @Nullable
    public Article getArticle() {
        return mArticle;
    }

}
