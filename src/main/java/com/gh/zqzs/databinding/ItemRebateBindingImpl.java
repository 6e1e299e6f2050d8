/*
 * Binds a Rebate to a list item showing its icon, game name, status and applied amount; the detail
 * button is mapped but not bound. setRebate and invalidateAll set dirty bits and request a rebind,
 * and executeBindings reads the Rebate, builds the amount text and writes four views. The status
 * goes through an adapter fetched from the DataBindingComponent, so a component must be supplied
 * when the binding is created.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.data.Rebate;
import com.gh.zqzs.view.rebate.RebateListAdapter;

public class ItemRebateBindingImpl extends ItemRebateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The detail button is the one id-only view, at index 5 after the bound views 0 to 4, which
    // gives mapBindings a count of 6.
    sViewsWithIds.put(R.id.btn_rebate_detail, 5);
  }

  // views
  @NonNull
  private final TextView tvGameName;
  @NonNull
  private final TextView tvStatus;
  @NonNull
  private final TextView tvApplyAmount;

  // State
  private long dirtyFlags = -1;

  public ItemRebateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemRebateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 0 is the root view, and the base class stores it as rebateLayout.
    super(bindingComponent, root, 0,
        (TextView) bindings[5],
        (RelativeLayout) bindings[0],
        (ImageView) bindings[1]
    );
    // Fails during construction when no component is given, because executeBindings calls
    // mBindingComponent.getItemRebateBindingAdapter() to bind the status.
    ensureBindingComponentIsNotNull(RebateListAdapter.ItemRebateBindingAdapter.class);
    this.rebateLayout.setTag(null);
    this.ivIcon.setTag(null);
    this.tvGameName = (TextView) bindings[2];
    this.tvGameName.setTag(null);
    this.tvStatus = (TextView) bindings[3];
    this.tvStatus.setTag(null);
    this.tvApplyAmount = (TextView) bindings[4];
    this.tvApplyAmount.setTag(null);
    setRootTag(root);
    // Marks every binding dirty so the first pass writes all views before any Rebate is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 means rebind all and bit 0x1 is set by setRebate; executeBindings checks both with
      // the mask 0x3.
      dirtyFlags = 0x2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 39 is accepted, the same id that setRebate notifies; other ids return false.
    if (39 == variableId) {
      setRebate((Rebate) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRebate(@Nullable Rebate Rebate) {
    this.mRebate = Rebate;
    synchronized (this) {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing in the same locked step keeps a setRebate made mid-pass for the next rebind.
      this.dirtyFlags = 0;
    }
    java.lang.String rebateIcon = null;
    // Stays 0 when rebate is null, and that 0 is what bindTime receives.
    long rebateCreatedTime = 0;
    java.lang.String rebateGame = null;
    java.lang.String tvApplyAmountStringRebatePayCount = null;
    java.lang.String rebateStatus = null;
    com.gh.zqzs.data.Rebate rebate = mRebate;
    java.lang.String rebatePayCount = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // The amount text is built after this block even when rebate is null, and Java concatenation
      // writes a null pay count as "null": a pay count of "30" gives 申请金额30元, and a null rebate
      // gives 申请金额null元.
      if (rebate != null) {
        // read rebate.icon
        rebateIcon = rebate.getIcon();
        // read rebate.createdTime
        rebateCreatedTime = rebate.getCreatedTime();
        // read rebate.game
        rebateGame = rebate.getGame();
        // read rebate.status
        rebateStatus = rebate.getStatus();
        // read rebate.payCount
        rebatePayCount = rebate.getPayCount();
      }


      // read (("申请金额")) + (rebate.payCount)
      tvApplyAmountStringRebatePayCount = "申请金额" + rebatePayCount;
      // read ((("申请金额")) + (rebate.payCount))) + (("元"))
      tvApplyAmountStringRebatePayCount = tvApplyAmountStringRebatePayCount + "元";
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Every call below runs on either dirty bit, so all four views are rewritten on any change.
      com.gh.zqzs.common.util.BindingUtils.loadIcon(this.ivIcon, rebateIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, rebateGame);
      this.mBindingComponent.getItemRebateBindingAdapter().bindStatus(this.tvStatus, rebateStatus);
      // bindTime and the setText below both target tvApplyAmount; setText runs second, so the
      // amount string is the last value written to that view.
      com.gh.zqzs.common.util.BindingUtils.bindTime(this.tvApplyAmount, rebateCreatedTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplyAmount, tvApplyAmountStringRebatePayCount);
    }
  }

}
