/*
 * Abstract binding for a game-detail title row. It exposes the more TextView and holds the title
 * string in a protected field, which the implementing subclass writes through setTitle; no getter
 * is declared.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleForGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMore;

  @Bindable
  protected String title;

  protected ItemTitleForGameDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = moreText;
  }

  public abstract void setTitle(@Nullable String title);
}
