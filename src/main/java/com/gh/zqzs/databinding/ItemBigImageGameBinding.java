/*
 * Base type for a topic row with a large image: it exposes the icon, big image, brief, name, score
 * and tag views, and it holds the Topic. setTopic is left to the implementation, which marks the
 * topic dirty and schedules the rebind that fills these views.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.Topic;

public abstract class ItemBigImageGameBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.ImageView ivBigImage;
    @NonNull
    public final com.gh.zqzs.common.widget.CustomPainSizeTextView briefText;
    @NonNull
    public final com.gh.zqzs.common.widget.CustomPainSizeTextView topicNameText;
    @NonNull
    public final android.widget.TextView officialScoreText;
    @NonNull
    public final com.gh.zqzs.common.widget.CustomPainSizeTextView tagsView;

    @Bindable
    protected Topic mTopic;

    /**
     * The six views are passed in the order of the fields. The implementation picks each one out
     * of the mapped view array by slot number.
     */
    protected ItemBigImageGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.ImageView ivBigImage
        , com.gh.zqzs.common.widget.CustomPainSizeTextView briefText
        , com.gh.zqzs.common.widget.CustomPainSizeTextView topicNameText
        , android.widget.TextView officialScoreText
        , com.gh.zqzs.common.widget.CustomPainSizeTextView tagsView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivBigImage = ivBigImage;
        this.briefText = briefText;
        this.topicNameText = topicNameText;
        this.officialScoreText = officialScoreText;
        this.tagsView = tagsView;
    }
    /**
     * Implementations store the topic and request a rebind. No getter is declared here.
     */
    public abstract void setTopic(@Nullable Topic topic);
}
