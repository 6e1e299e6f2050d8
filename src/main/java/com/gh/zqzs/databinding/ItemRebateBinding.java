/*
 * Declares the data binding base for a rebate item with a bindable Rebate. It exposes the icon and
 * the rebate layout as public fields, and getRebate returns the stored Rebate.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.Rebate;

public abstract class ItemRebateBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final RelativeLayout rebateLayout;
  @Bindable
  protected Rebate mRebate;

  protected ItemRebateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRebateDetail, RelativeLayout rebateLayout, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rebateLayout = rebateLayout;
  }

  @Nullable
  public Rebate getRebate() {
    return mRebate;
  }

  /**
   * ItemRebateBindingImpl implements this by storing the Rebate, setting a dirty bit and
   * requesting a rebind.
   */
  public abstract void setRebate(@Nullable Rebate rebate);

}
