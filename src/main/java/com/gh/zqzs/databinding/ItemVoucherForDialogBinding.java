/*
 * Base binding for a voucher row shown in a dialog, keeping the container and amount views and one
 * Voucher variable that a subclass binds.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.NoFontPaddingTextView;
import com.gh.zqzs.data.Voucher;

public abstract class ItemVoucherForDialogBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NoFontPaddingTextView amountView;

  @Bindable
  protected Voucher mVoucher;

  protected ItemVoucherForDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout wrapper, View divider, LinearLayout container,
      NoFontPaddingTextView amountView, LinearLayout innerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.amountView = amountView;
  }

  public abstract void setVoucher(@Nullable Voucher voucher);

  /**
   * Returns the current mVoucher, which stays null until a voucher is assigned.
   */
  @Nullable
  public Voucher getVoucher() {
    return mVoucher;
  }
}
