/*
 * Base binding for a column function tag row: it exposes the description and name text views and
 * keeps the bindable icon record. Writing that record into the views is left to the subclass
 * through setIcon.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.MarqueeTextView;
import com.gh.zqzs.data.RowData;

public abstract class ItemColumnFunctionTagBinding extends ViewDataBinding {
  @NonNull
  public final MarqueeTextView descriptionView;

  @NonNull
  public final TextView nameView;

  @Bindable
  protected RowData.Icon icon;

  /**
   * The description view comes before the name view in the parameter list.
   */
  protected ItemColumnFunctionTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MarqueeTextView descriptionView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.nameView = nameView;
  }

  public abstract void setIcon(@Nullable RowData.Icon icon);
}
