/*
 * Declares the abstract binding for a comment-detail header. It holds public final references to
 * the layout's views, filled once by the constructor, and a bindable comment that a subclass sets
 * and binds. Callers read the views and getComment; setComment is left to the subclass, which
 * decides how the comment reaches the views.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.data.Comment;

public abstract class ItemCommentDetailHeaderBinding extends ViewDataBinding {
    @Bindable
    protected Comment comment;
    @NonNull
    public final TextView replyCountText;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final RelativeLayout containerComment;

    public final RelativeLayout containerReply;
    @NonNull
    public final ImageView ivExcellentSymbol;
    @NonNull
    public final ImageView ivExperienceLevel;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView ivWealthLevel;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView earliestTabText;
    @NonNull
    public final CustomPainSizeTextView nickNameText;
    @NonNull
    public final TextView newestTabText;
    @NonNull
    public final TextView relativeTimeText;

    /**
     * Receives views already located by the subclass, in a fixed parameter order the subclass must
     * follow, and stores them in the public fields. The local field count is passed to
     * ViewDataBinding.
     */
    protected ItemCommentDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView replyCountText
            , TextView likeCountText
            , ConstraintLayout commentContainer
            , RelativeLayout containerComment
            , View divider
            , ImageView experienceLevelIcon
            , ImageView wealthLevelIcon
            , ImageView avatar
            , ImageView excellentSymbolIcon
            , TextView allTabText
            , TextView contentText
            , TextView earliestTabText
            , CustomPainSizeTextView nickNameText
            , TextView newestTabText
            , TextView relativeTimeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.replyCountText = replyCountText;
        this.likeCountText = likeCountText;
        this.containerComment = containerComment;
        this.containerReply = containerComment;
        this.ivExcellentSymbol = experienceLevelIcon;
        this.ivExperienceLevel = wealthLevelIcon;
        this.avatar = avatar;
        this.ivWealthLevel = excellentSymbolIcon;
        this.contentText = contentText;
        this.earliestTabText = earliestTabText;
        this.nickNameText = nickNameText;
        this.newestTabText = newestTabText;
        this.relativeTimeText = relativeTimeText;
    }
    public abstract void setComment(@Nullable Comment comment);

    /**
     * Returns the last comment set, or null before any setComment.
     */
    @Nullable
    public Comment getComment() {
        return comment;
    }
}
