/*
 * Base binding for a voucher list item holding one Voucher variable and the views a subclass fills
 * from it. These are the expiry text, the range text and its container, and the info, voucher and
 * toggle views. How each voucher field is shown is decided in the subclass.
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

import com.gh.zqzs.common.widget.NoFontPaddingTextView;
import com.gh.zqzs.data.Voucher;

public abstract class ItemVoucherBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView toggleIcon;

  @NonNull
  public final TextView rangeContainer;

  @NonNull
  public final TextView rangeView;

  @NonNull
  public final NoFontPaddingTextView expiryView;

  @NonNull
  public final LinearLayout voucherContainer;

  @Bindable
  protected Voucher mVoucher;

  /**
   * Of the nine views passed in, six become public fields that callers can reach directly.
   */
  protected ItemVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailContainer, View divider, LinearLayout infoContainer,
      ImageView toggleIcon, LinearLayout rootContainer, TextView rangeContainer, TextView rangeView,
      NoFontPaddingTextView expiryView, LinearLayout voucherContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoContainer = infoContainer;
    this.toggleIcon = toggleIcon;
    this.rangeContainer = rangeContainer;
    this.rangeView = rangeView;
    this.expiryView = expiryView;
    this.voucherContainer = voucherContainer;
  }

  public abstract void setVoucher(@Nullable Voucher voucher);
}
