/*
 * Binds one Voucher to a dialog list row: setVoucher stores the object and sets a dirty bit, and
 * executeBindings later reads its discount money, usage money, name and two timestamps and writes
 * them into five views. A long of dirty bits, read and written under the binding's own lock, is
 * the state shared between the setters and the binding pass: invalidateAll and setVoucher set
 * bits, and executeBindings takes and clears them. View lookup happens once, in the constructor.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.gh.zqzs.data.Voucher;

public class ItemVoucherForDialogBindingImpl extends ItemVoucherForDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that need only an id, with no binding expression, get fixed slots 6 to 8 in the
        // bindings array; the lower slots come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.voucher_container, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.detail_container, 8);
    }
    @NonNull
    private final NoFontPaddingTextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final NoFontPaddingTextView mboundView3;
    @NonNull
    private final NoFontPaddingTextView mboundView4;

    public ItemVoucherForDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 through 8, which matches the highest slot registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemVoucherForDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout exposed as container and slot 5 becomes amountView; the
        // zero is the count of observed local fields, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (View) bindings[7]
            , (LinearLayout) bindings[0]
            , (NoFontPaddingTextView) bindings[5]
            , (LinearLayout) bindings[6]
            );
        this.mboundView1 = (NoFontPaddingTextView) bindings[1];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (NoFontPaddingTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (NoFontPaddingTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.container.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views show default values even before a Voucher is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any other pending bits; bit 1 alone still passes
                // the 0x3 test in executeBindings.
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
        // Only variable id 59 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (59 == variableId) {
            setVoucher((Voucher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoucher(@Nullable Voucher voucher) {
        this.mVoucher = voucher;
        synchronized(this) {
            // OR keeps a full-rebind bit that is already pending, so a setter call never cancels
            // an earlier invalidateAll.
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
            // Copying and zeroing under the lock means a setVoucher that lands during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String voucherVoucherName = null;
        String stringValueOfVoucherDiscountMoney = null;
        String stringValueOfVoucherUsageMoney = null;
        long voucherExpiryTime = 0;
        long voucherEffectiveTime = 0;
        Voucher voucher = this.mVoucher;
        // With a null voucher these defaults stay, so both money texts are built from 0 and both
        // time binders receive 0.
        String voucherDiscountMoney = "0";
        String voucherUsageMoney = "0";
        String usageConditionText = null;

        // Either bit passes: after setVoucher the flags are 0x1 and 0x1 & 0x3 = 1; after
        // invalidateAll they are 0x2 and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {

                if (voucher != null) {
                    // read voucher.discountMoney
                    voucherDiscountMoney = voucher.getDiscountMoney();
                    // read voucher.voucherName
                    voucherVoucherName = voucher.getVoucherName();
                    // read voucher.expiryTime
                    voucherExpiryTime = voucher.getExpiryTime();
                    // read voucher.effectiveTime
                    voucherEffectiveTime = voucher.getEffectiveTime();
                    // read voucher.usageMoney
                    voucherUsageMoney = voucher.getUsageMoney();
                }

                // read String.valueOf(voucher.discountMoney)
                stringValueOfVoucherDiscountMoney = String.valueOf(voucherDiscountMoney);

                // read String.valueOf(voucher.usageMoney)
                stringValueOfVoucherUsageMoney = String.valueOf(voucherUsageMoney);
                // read ("满"+String.valueOf(voucher.usageMoney)+"元可用")
                usageConditionText = ("满" + stringValueOfVoucherUsageMoney + "元可用");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, stringValueOfVoucherDiscountMoney);
            TextViewBindingAdapter.setText(this.mboundView2, usageConditionText);
            TextViewBindingAdapter.setText(this.mboundView3, voucherVoucherName);
            // The effective time goes to the start-time binder on the fourth view, and the expiry
            // time goes to the end-time binder on amountView.
            BindingUtils.bindStartTime(this.mboundView4, voucherEffectiveTime);
            BindingUtils.bindEndTime(this.amountView, voucherExpiryTime);
        }
    }
    // bit 0 (0x1L): voucher changed, bit 1 (0x2L): full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
