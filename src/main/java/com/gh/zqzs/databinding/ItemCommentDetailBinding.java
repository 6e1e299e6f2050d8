/*
 * Exposes the twelve views of a comment-detail reply row, among them avatar, nickname, reply
 * target, content, like count and relative time, together with the Comment they show. setComment
 * is left to a subclass, and getComment returns whatever has been stored.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.data.Comment;

/**
 * Binding for one reply row of a comment's detail list (ItemCommentDetailBindingImpl).
 */
public abstract class ItemCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnComment;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView ivExperienceLevel;

  @NonNull
  public final ImageView avatar;

  /**
   * A separate ImageView from ivExperienceLevel above, so setting one leaves the other unchanged.
   */
  @NonNull
  public final ImageView experienceLevelIcon;

  @NonNull
  public final ImageView ivWealthLevel;

  @NonNull
  public final TextView contentText;

  /**
   * nickNameText and replyNameText are CustomPainSizeTextView rather than plain TextView, so the
   * constructor only accepts that widget for these two.
   */
  @NonNull
  public final CustomPainSizeTextView nickNameText;

  @NonNull
  public final CustomPainSizeTextView replyNameText;

  @NonNull
  public final TextView replyLabelText;

  @NonNull
  public final TextView relativeTimeText;

  /**
   * Named comment, without the m prefix used by the other bindings here; it stays null until
   * assigned.
   */
  @Bindable
  protected Comment comment;

  /**
   * Twelve views arrive in a fixed order that a subclass must keep, as several share the TextView
   * or ImageView type and a swap would still compile.
   */
  protected ItemCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnComment, TextView likeCountText, ConstraintLayout containerLayout,
      ImageView ivExperienceLevel, ImageView avatar, ImageView experienceLevelIcon,
      ImageView ivWealthLevel, TextView contentText, CustomPainSizeTextView nickNameText,
      CustomPainSizeTextView replyNameText, TextView replyLabelText, TextView relativeTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComment = btnComment;
    this.likeCountText = likeCountText;
    this.containerLayout = containerLayout;
    this.ivExperienceLevel = ivExperienceLevel;
    this.avatar = avatar;
    this.experienceLevelIcon = experienceLevelIcon;
    this.ivWealthLevel = ivWealthLevel;
    this.contentText = contentText;
    this.nickNameText = nickNameText;
    this.replyNameText = replyNameText;
    this.replyLabelText = replyLabelText;
    this.relativeTimeText = relativeTimeText;
  }

  public abstract void setComment(@Nullable Comment comment);

  @Nullable
  public Comment getComment() {
    return comment;
  }
}
