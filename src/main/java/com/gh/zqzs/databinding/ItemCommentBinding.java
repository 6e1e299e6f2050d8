/*
 * Base binding for a comment row: it exposes twelve of the row's views as public final fields for
 * code that needs direct access. A subclass writes the bindable Comment through setComment, and
 * callers read it back with getComment.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ExpendTextView;
import com.gh.zqzs.data.Comment;

public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView replyCountView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ExpendTextView contentView;

  @NonNull
  public final LinearLayout containerReply;

  @NonNull
  public final ImageView ivExcellentSymbol;

  @NonNull
  public final ImageView ivExperienceLevel;

  @NonNull
  public final ImageView replyIconView;

  @NonNull
  public final ImageView ivWealthLevel;

  @NonNull
  public final CustomPainSizeTextView summaryView;

  @NonNull
  public final TextView ratingView;

  @Bindable
  protected Comment comment;

  /**
   * Arguments are stored by position, not by name: actionLayout becomes containerReply, avatarView
   * becomes ivExcellentSymbol, likeIconView becomes ivExperienceLevel and moreIconView becomes
   * ivWealthLevel. Callers should rely on the field names.
   */
  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeView, TextView nameView, TextView replyCountView,
      ConstraintLayout contentLayout, LinearLayout actionLayout, ImageView avatarView,
      ImageView likeIconView, ImageView replyIconView, ImageView moreIconView,
      ExpendTextView contentView, CustomPainSizeTextView summaryView, TextView ratingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeView = timeView;
    this.nameView = nameView;
    this.replyCountView = replyCountView;
    this.contentLayout = contentLayout;
    this.containerReply = actionLayout;
    this.ivExcellentSymbol = avatarView;
    this.ivExperienceLevel = likeIconView;
    this.replyIconView = replyIconView;
    this.ivWealthLevel = moreIconView;
    this.contentView = contentView;
    this.summaryView = summaryView;
    this.ratingView = ratingView;
  }

  public abstract void setComment(@Nullable Comment comment);

  /**
   * Returns the last comment stored by the subclass, or null if none has been set.
   */
  @Nullable
  public Comment getComment() {
    return comment;
  }
}
