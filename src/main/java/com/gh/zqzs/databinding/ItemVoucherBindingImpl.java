/*
 * Fills a voucher card from a Voucher: amount, usage threshold text, name, start and end times, a
 * status view and the usable range. setVoucher sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock, reads every voucher field,
 * derives the display strings and the range visibility, and writes eight views. Status and range
 * go through an adapter taken from the DataBindingComponent, so this binding needs a non-null
 * component, which the constructor checks.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.common.widget.NoFontPaddingTextView;
import com.gh.zqzs.common.widget.ShadowLayout;
import com.gh.zqzs.data.Voucher;
import com.gh.zqzs.view.me.voucher.VoucherListAdapter;

public class ItemVoucherBindingImpl extends ItemVoucherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 9 to 14 hold views found only by id. Slots 0 to 8 hold the root and the eight views with
   * binding expressions.
   */
  private static final @Nullable SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root_container, 9);
    sViewsWithIds.put(R.id.voucher_container, 10);
    sViewsWithIds.put(R.id.divider, 11);
    sViewsWithIds.put(R.id.detail_container, 12);
    sViewsWithIds.put(R.id.iv_toggle, 13);
    sViewsWithIds.put(R.id.info_container, 14);
  }
  // views
  @NonNull
  private final ShadowLayout mboundView0;
  @NonNull
  private final NoFontPaddingTextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final NoFontPaddingTextView mboundView3;
  @NonNull
  private final NoFontPaddingTextView mboundView4;
  @NonNull
  private final TextView mboundView6;
  // variables
  // bit 0x1: voucher changed, bit 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public ItemVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots in all: the root, eight expression views and six id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ItemVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: detail 12, divider 11, info
    // 14, toggle 13, root container 9, range container 8, range view 7, expiry 5 and voucher
    // container 10.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[12]
        , (View) bindings[11]
        , (LinearLayout) bindings[14]
        , (ImageView) bindings[13]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (NoFontPaddingTextView) bindings[5]
        , (LinearLayout) bindings[10]
        );
    // executeBindings calls mBindingComponent.getItemVoucherBindingAdapter() for status and range.
    // A null component is rejected here at construction instead of failing on the first bind.
    ensureBindingComponentIsNotNull(VoucherListAdapter.ItemVoucherBindingAdapter.class);
    this.mboundView0 = (ShadowLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (NoFontPaddingTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (NoFontPaddingTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (NoFontPaddingTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.rangeContainer.setTag(null);
    this.rangeView.setTag(null);
    this.expiryView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 59 is the voucher variable id. Other ids return false.
    if (59 == variableId) {
        setVoucher((Voucher) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVoucher(@Nullable Voucher Voucher) {
    this.mVoucher = Voucher;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    long voucherEffectiveTime = 0;
    String voucherVoucherNameString = null;
    String voucherStatus = null;
    long voucherExpiryTime = 0;
    int voucherUsageMoney = 0;
    String voucherAmount_full = null;
    String voucherRange = null;
    Voucher voucher = mVoucher;
    int voucherDiscountMoney = 0;
    String usageMoneyPrefix = null;
    String usageText = null;
    boolean voucherRangeIsEmpty = false;
    int rangeContainerVisibility = 0;

    // Either dirty bit, 0x1 for the voucher or 0x2 for a full rebind, refreshes every view.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null voucher, money and times stay 0 and the strings stay null. The card then
        // shows an amount of 0, the text 满0元可用, no name, and start and end times of 0.
        if (voucher != null) {
            // read voucher.discountMoney
            voucherDiscountMoney = voucher.getDiscountMoney();
            // read voucher.voucherName
            voucherVoucherNameString = voucher.getVoucherName();
            // read voucher.usageMoney
            voucherUsageMoney = voucher.getUsageMoney();
            // read voucher.range
            voucherRange = voucher.getRange();
            // read voucher.status
            voucherStatus = voucher.getStatus();
            // read voucher.expiryTime
            voucherExpiryTime = voucher.getExpiryTime();
            // read voucher.effectiveTime
            voucherEffectiveTime = voucher.getEffectiveTime();
        }

        voucherAmount_full = String.valueOf(voucherDiscountMoney);

        // usageText becomes 满 + usageMoney + 元可用. A usageMoney of 100 gives 满100元可用.
        usageMoneyPrefix = ("满"+voucherUsageMoney);

        // voucherRangeIsEmpty is true only for an empty string, and a null range leaves it false.
        // So the range container is VISIBLE for "" and GONE for null or any non-empty text.
        if (voucherRange != null) {
            // read voucher.range.isEmpty()
            voucherRangeIsEmpty = voucherRange.isEmpty();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(voucherRangeIsEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        usageText = usageMoneyPrefix + "元可用";
        // read voucher.range.isEmpty() ? View.VISIBLE : View.GONE
        rangeContainerVisibility = (voucherRangeIsEmpty) ? (View.VISIBLE) : (View.GONE);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, voucherAmount_full);
        TextViewBindingAdapter.setText(this.mboundView2, usageText);
        TextViewBindingAdapter.setText(this.mboundView3, voucherVoucherNameString);
        // Start and end times go to BindingUtils as raw long values, 0 when no voucher is set.
        BindingUtils.bindStartTime(this.mboundView4, voucherEffectiveTime);
        // Status and range are handed as raw strings to the component's adapter, which decides how
        // the status and range views show them.
        this.mBindingComponent.getItemVoucherBindingAdapter().setVoucherState(this.mboundView6, voucherStatus);
        this.rangeContainer.setVisibility(rangeContainerVisibility);
        this.mBindingComponent.getItemVoucherBindingAdapter().setUseRange(this.rangeView, voucherRange);
        BindingUtils.bindEndTime(this.expiryView, voucherExpiryTime);
    }
  }
}
