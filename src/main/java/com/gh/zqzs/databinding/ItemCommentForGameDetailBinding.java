/*
 * Gives the game-detail comment row typed access to its seven views and keeps the Comment they
 * show, with setComment left to a subclass.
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
import com.gh.zqzs.common.widget.ExpendTextView;
import com.gh.zqzs.data.Comment;

/**
 * Binding for a comment row on the game detail page (ItemCommentForGameDetailBindingImpl).
 */
public abstract class ItemCommentForGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivExperienceLevel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivWealthLevel;

  /**
   * An ExpendTextView rather than a TextView, so the constructor accepts only that widget for the
   * content view.
   */
  @NonNull
  public final ExpendTextView tvContent;

  @NonNull
  public final CustomPainSizeTextView tvNickName;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected Comment mComment;

  /**
   * ivExperienceLevel, ivIcon and ivWealthLevel are all ImageViews, so swapping them in a subclass
   * call still compiles; keep the declared order.
   */
  protected ItemCommentForGameDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView ivExperienceLevel,
      ImageView ivIcon, ImageView ivWealthLevel, ExpendTextView tvContent,
      CustomPainSizeTextView tvNickName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivExperienceLevel = ivExperienceLevel;
    this.ivIcon = ivIcon;
    this.ivWealthLevel = ivWealthLevel;
    this.tvContent = tvContent;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
  }

  public abstract void setComment(@Nullable Comment comment);

  /**
   * Returns null until a comment has been stored in mComment.
   */
  @Nullable
  public Comment getComment() {
    return mComment;
  }
}
