/*
 * Declares the report page's views as final fields, plus one bindable comment. Each of the six
 * reasons, One to Five and Other, has a matching trio of views: a LinearLayout container, an
 * ImageView and a TextView. With the submit button and the nickname text that makes twenty views
 * in all. A concrete subclass passes them through the constructor and implements setComment, and
 * getComment reads the field back.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.Comment;

/**
 * Base type for the comment report page: the six reason rows, the submit button and the reported
 * comment.
 */
public abstract class FragmentReportBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final LinearLayout containerReasonFive;
    @NonNull
    public final LinearLayout containerReasonFour;
    @NonNull
    public final LinearLayout containerReasonOne;
    @NonNull
    public final LinearLayout containerReasonOther;
    @NonNull
    public final LinearLayout containerReasonThree;
    @NonNull
    public final LinearLayout containerReasonTwo;
    @NonNull
    public final ImageView ivReasonFive;
    @NonNull
    public final ImageView ivReasonFour;
    @NonNull
    public final ImageView ivReasonOne;
    @NonNull
    public final ImageView ivReasonOther;
    @NonNull
    public final ImageView ivReasonThree;
    @NonNull
    public final ImageView ivReasonTwo;
    @NonNull
    public final TextView nickNameText;
    @NonNull
    public final TextView tvReasonFive;
    @NonNull
    public final TextView tvReasonFour;
    @NonNull
    public final TextView tvReasonOne;
    @NonNull
    public final TextView tvReasonOther;
    @NonNull
    public final TextView tvReasonThree;
    @NonNull
    public final TextView tvReasonTwo;
    @Bindable
    protected Comment comment;

    /**
     * Within each type group the reason parameters come in alphabetical order (Five, Four, One,
     * Other, Three, Two), not numeric order. Every view in a group shares one type, so swapping
     * two of them compiles but ties a field to the wrong reason's view.
     */
    protected FragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnSubmit, LinearLayout containerReasonFive, LinearLayout containerReasonFour
            , LinearLayout containerReasonOne, LinearLayout containerReasonOther, LinearLayout containerReasonThree
            , LinearLayout containerReasonTwo, ImageView ivReasonFive, ImageView ivReasonFour, ImageView ivReasonOne
            , ImageView ivReasonOther, ImageView ivReasonThree, ImageView ivReasonTwo, TextView nickNameText
            , TextView tvReasonFive, TextView tvReasonFour, TextView tvReasonOne, TextView tvReasonOther
            , TextView tvReasonThree, TextView tvReasonTwo) {
        // ViewDataBinding gets the root and local field count first; the twenty assignments that
        // follow only copy the arguments.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.containerReasonFive = containerReasonFive;
        this.containerReasonFour = containerReasonFour;
        this.containerReasonOne = containerReasonOne;
        this.containerReasonOther = containerReasonOther;
        this.containerReasonThree = containerReasonThree;
        this.containerReasonTwo = containerReasonTwo;
        this.ivReasonFive = ivReasonFive;
        this.ivReasonFour = ivReasonFour;
        this.ivReasonOne = ivReasonOne;
        this.ivReasonOther = ivReasonOther;
        this.ivReasonThree = ivReasonThree;
        this.ivReasonTwo = ivReasonTwo;
        this.nickNameText = nickNameText;
        this.tvReasonFive = tvReasonFive;
        this.tvReasonFour = tvReasonFour;
        this.tvReasonOne = tvReasonOne;
        this.tvReasonOther = tvReasonOther;
        this.tvReasonThree = tvReasonThree;
        this.tvReasonTwo = tvReasonTwo;
    }

    /**
     * Abstract: the concrete subclass defines how the comment is stored and used, and null is
     * accepted.
     */
    public abstract void setComment(@Nullable Comment comment);

    public Comment getComment() {
        return comment;
    }
}
