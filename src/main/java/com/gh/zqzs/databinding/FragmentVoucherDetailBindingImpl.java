/*
 * Binds a voucher detail layout to one Voucher. setVoucher stores it and flags a rebind.
 * executeBindings later reads nine voucher fields, derives display strings and writes nine views:
 * five through setText, two through BindingUtils time helpers, and two through an item-voucher
 * adapter that the binding component must provide. The range text is the most involved step,
 * because its emptiness picks both the wording and the text color, tracked with extra bits in a
 * local copy of the flags. The flag word is the shared state and is only touched while holding a
 * lock on this binding.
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

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.NoFontPaddingTextView;

public class FragmentVoucherDetailBindingImpl extends FragmentVoucherDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids take slots 10 to 15, after the ten tagged views at 0 to 9. The constructor's casts,
        // such as slot 12 to ShadowLayout, rely on this numbering.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.voucher_container, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.played_game_container, 12);
        sViewsWithIds.put(R.id.tv_games, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.useRecord_container, 15);
    }

    // bit 0: voucher changed, bit 1: full rebind requested,
    // bits 2-5: which branch of the range-empty condition was taken
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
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
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    public FragmentVoucherDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length, one past the highest slot, 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentVoucherDetailBindingImpl(DataBindingComponent bindingComponent,
                                             View root,
                                             Object[] bindings) {
        // Arguments follow the superclass order, so slots are read out of sequence. Slot 7 is
        // rangeText and slot 5 is expiryText, both tagged bound views.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[11]
                , (com.gh.zqzs.common.widget.ShadowLayout) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (com.gh.zqzs.common.widget.NoFontPaddingTextView) bindings[5]
                , (com.gh.zqzs.common.widget.ShadowLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[10]
        );
        // Fails at construction if no binding component was given, because executeBindings calls
        // getItemVoucherBindingAdapter on it. Without this check, the failure would instead come
        // as a null dereference inside the first binding pass.
        ensureBindingComponentIsNotNull(com.gh.zqzs.view.me.voucher.VoucherListAdapter.ItemVoucherBindingAdapter.class);
        this.mboundView0 = (LinearLayout) bindings[0];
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
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rangeText.setTag(null);
        this.expiryText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-rebind bit and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 59, the same id setVoucher reports through notifyPropertyChanged; other
        // ids return false.
        if (59 == variableId) {
            setVoucher((com.gh.zqzs.data.Voucher) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVoucher(@Nullable com.gh.zqzs.data.Voucher Voucher) {
        this.voucher = Voucher;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so this always
        // returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears under one lock. The branch bits set below go only into this local
            // copy, so they never leak into the pending state.
            mDirtyFlags = 0;
        }
        java.lang.String voucherDiscount_moneyToString = null;
        int voucherDiscount_money = 0;
        java.lang.String voucherUsage_moneyToString = null;
        int voucherUsage_money = 0;
        com.gh.zqzs.data.Voucher voucher = this.voucher;
        boolean voucherRangeEmpty = false;
        long voucherExpiry_time = 0;
        long voucherUsed_time = 0;
        java.lang.String voucherRange1 = null;
        java.lang.String voucherVoucher_name = null;
        long voucherEffective_time = 0;
        java.lang.String voucherUsed_game_name = null;
        java.lang.String voucherRange = null;
        java.lang.String voucherUsage_moneyToStringVoucherValue = null;
        java.lang.String voucherStatus = null;
        java.lang.String voucherDiscount_moneyToStringVoucherValue = null;
        int voucherRange2BooleanColorBlueTheme1mboun = 0;

        // Worked example: discount_money 10 and usage_money 100 put "10" in the first view and
        // "满100元可用" in the second. The second string is built from usage_money alone. An empty
        // range also picks the blue theme color for rangeText; otherwise it gets the subtitle
        // description color.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null voucher every field keeps its default: 0 for amounts and times, null
                // for strings, and false for the empty-range flag.
                if (voucher != null) {
                    // read voucher.discount_money
                    voucherDiscount_money = voucher.getDiscountMoney();
                    // read voucher.voucherName
                    voucherVoucher_name = voucher.getVoucherName();
                    // read voucher.usedGameName
                    voucherUsed_game_name = voucher.getUsedGameName();
                    // read voucher.usage_money
                    voucherUsage_money = voucher.getUsageMoney();
                    // read voucher.range
                    voucherRange1 = voucher.getRange();
                    // read voucher.usedTime
                    voucherUsed_time = voucher.getUsedTime();
                    // read voucher.status
                    voucherStatus = voucher.getStatus();
                    // read voucher.expiryTime
                    voucherExpiry_time = voucher.getExpiryTime();
                    // read voucher.effectiveTime
                    voucherEffective_time = voucher.getEffectiveTime();
                }


                // read String.valueOf(voucher.discount_money)
                voucherDiscount_moneyToString = java.lang.String.valueOf(voucherDiscount_money);
                // read ("满") + (String.valueOf(voucher.usage_money))
                voucherUsage_moneyToStringVoucherValue = ("满") + (java.lang.String.valueOf(voucherUsage_money));
                // read String.valueOf(voucher.usage_money)
                voucherUsage_moneyToString = java.lang.String.valueOf(voucherUsage_money);
                // A null range is not treated as empty, so voucherRangeEmpty stays false and the
                // bracketed branch is taken.
                if (voucherRange1 != null) {
                    // read voucher.range.isEmpty()
                    voucherRangeEmpty = voucherRange1.isEmpty();
                }
            // Records which way the empty-range test went. Only 0x4, the non-empty case, is tested
            // later, to build the bracketed title.
            if((dirtyFlags & 0x3L) != 0) {
                if(voucherRangeEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read (("满") + (String.valueOf(voucher.usage_money))) + ("元可用")
                voucherDiscount_moneyToStringVoucherValue = (voucherUsage_moneyToStringVoucherValue) + ("元可用");
            // read voucher.range.isEmpty() ? cn.jzvd.R.color.colorBlueTheme : R.color.colorTextSubtitleDesc
            voucherRange2BooleanColorBlueTheme1mboun = getColorFromResource(this.rangeText, (voucherRangeEmpty) ? (cn.jzvd.R.color.colorBlueTheme) : (R.color.colorTextSubtitleDesc));
        }

        // Taken only when the range was not empty or was null. It wraps the range in 《 and 》, so
        // range abc becomes 《abc》.
        if ((dirtyFlags & 0x4L) != 0) {

                // read ("《") + (voucher.range)
                voucherRange = ("《") + (voucherRange1);


                // read ((("《") + (voucher.range))) + ("》")
                voucherRange = ((voucherRange) + ("》"));
        }

        // An empty range is replaced by the fixed placeholder 大部分游戏; otherwise the bracketed text
        // from the step above is kept.
        if ((dirtyFlags & 0x3L) != 0) {

                // read voucher.range.isEmpty() ? "大部分游戏" : voucher.range
                voucherRange = ((voucherRangeEmpty) ? ("大部分游戏") : (voucherRange));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, voucherDiscount_moneyToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, voucherDiscount_moneyToStringVoucherValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, voucherVoucher_name);
            // Start and expiry times go through BindingUtils helpers instead of setText, so their
            // formatting is decided there.
            com.gh.zqzs.common.util.BindingUtils.bindStartTime(this.mboundView4, voucherEffective_time);
            // Status, and the used game name with its time, are rendered by the adapter the
            // binding component supplies, which the constructor checked for.
            this.mBindingComponent.getItemVoucherBindingAdapter().setVoucherState(this.mboundView6, voucherStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, voucherUsage_moneyToString);
            this.mBindingComponent.getItemVoucherBindingAdapter().setUsedGameNameAndTime(this.mboundView9, voucherUsed_game_name, voucherUsed_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rangeText, voucherRange);
            // The color is applied together with the text so that both reflect the same
            // empty-range test.
            this.rangeText.setTextColor(voucherRange2BooleanColorBlueTheme1mboun);
            com.gh.zqzs.common.util.BindingUtils.bindEndTime(this.expiryText, voucherExpiry_time);
        }
    }
}
