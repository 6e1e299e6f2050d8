/*
 * Holds the article row's title view and the Article it shows; the binding itself is left to a
 * subclass through setArticle.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.data.Article;

/**
 * Binding for an article row on the game detail page (ItemArticleForGameDetailBindingImpl).
 */
public abstract class ItemArticleForGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final CustomPainSizeTextView tvArticleTitle;

  @Bindable
  protected Article mArticle;

  /**
   * The subclass supplies the title view it found in the row, and the field count goes straight to
   * ViewDataBinding.
   */
  protected ItemArticleForGameDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomPainSizeTextView tvArticleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvArticleTitle = tvArticleTitle;
  }

  public abstract void setArticle(@Nullable Article article);

  /**
   * Returns null until an article has been stored in mArticle.
   */
  @Nullable
  public Article getArticle() {
    return mArticle;
  }
}
