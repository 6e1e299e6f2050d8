/*
 * Data-binding implementation that renders a Voucher into three texts. textSecond shows the
 * money-unit string followed by the discount, and textThird shows either a sentence built around
 * the formatted usage amount or a zero hint. textSixth shows the name. setVoucher stores the
 * variable and sets bit 1, while invalidateAll sets bit 2. executeBindings clears the flags under
 * the lock, derives the strings and writes all three views when either bit is set. Bits 4 and 8
 * are set only inside a pass, to choose between the zero hint and the formatted amount.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model2.Voucher;

import com.beieryouxi.zqyxh.R;

public class VoucherBinding extends GameVoucherBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 9 come from this table and slots 1 to 3 are the expression-bound texts. Slot
        // 0 is the root, which is also passed on as the root layout, giving the 10 entries
        // requested from mapBindings.
        sViewsWithIds.put(R.id.iv_voucher_left_bg, 4);
        sViewsWithIds.put(R.id.tv_voucher_get_tips, 5);
        sViewsWithIds.put(R.id.iv_voucher_right_bg, 6);
        sViewsWithIds.put(R.id.tv_valid_time, 7);
        sViewsWithIds.put(R.id.btn_action, 8);
        sViewsWithIds.put(R.id.tv_desc, 9);
    }

    /**
     * Starts as -1 until the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;
    public VoucherBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VoucherBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags of the root and the three expression-bound texts before setRootTag
        // stores this binding on the root.
        this.rootLayout.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textSixth.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setVoucher(@Nullable Voucher Voucher) {
        // Stores the voucher before setting bit 1, so the next pass reads it. A null voucher later
        // yields a null discount text, a null name and the zero hint.
        this.voucher = Voucher;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are taken and cleared under the lock, a setVoucher call during the
        // pass sets a new bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Voucher voucherModel = voucher;
        java.lang.String voucherDiscountMoney2String = null;
        java.lang.String voucherName = null;
        java.lang.String voucherUsageMoneyGT0IllegalArgumentVoucherUsageMoneyIsMustGT0 = null;
        java.lang.String voucherUsageMoney2StringUtilsFormatFloat = null;
        float voucherUsageMoneyFloat = 0;
        boolean voucherUsageMoneyGT0 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null voucher the amount stays 0, so the positive test below is false and
                // the zero hint is chosen.
                if (voucherModel != null) {
                    // read voucher.discountMoney
                    voucherDiscountMoney2String = voucherModel.getDiscountMoney();
                    // read voucher.name
                    voucherName = voucherModel.getName();
                    // read voucher.usageMoney
                    voucherUsageMoneyFloat = voucherModel.getUsageMoney();
                }


                // read String.valueOf(voucher.discountMoney)
                voucherDiscountMoney2String = (voucherDiscountMoney2String == null) ? null : String.valueOf(voucherDiscountMoney2String);
                // read voucher.usageMoney > 0
                voucherUsageMoneyGT0 = (voucherUsageMoneyFloat) > (0);
            // Records the branch as bit 8 for a positive amount or bit 4 otherwise; only bit 8 is
            // tested afterwards. For example, usageMoney 50 sets bit 8, while 0 or a negative
            // amount sets bit 4.
            if((dirtyFlags & 0x3L) != 0) {
                if(voucherUsageMoneyGT0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

                // read StringUtils.formatFloat(voucher.usageMoney)
                voucherUsageMoney2StringUtilsFormatFloat = com.gh.zqzs.common.util.StringUtils.formatFloat(voucherUsageMoneyFloat);
                // Joins the item_voucher_full string, the formatted amount and the satisfy-to-use
                // string with no separators, reading every resource through textThird's Resources.
                voucherUsageMoneyGT0IllegalArgumentVoucherUsageMoneyIsMustGT0 = (textThird.getResources().getString(R.string.item_voucher_full)) + (voucherUsageMoney2StringUtilsFormatFloat + (textThird.getResources().getString(R.string.item_voucher_satisfy_to_use)));
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // the zero hint is shown unless the usage money is positive
                voucherUsageMoneyGT0IllegalArgumentVoucherUsageMoneyIsMustGT0 = ((voucherUsageMoneyGT0) ? (voucherUsageMoneyGT0IllegalArgumentVoucherUsageMoneyIsMustGT0) : (textThird.getResources().getString(R.string.item_voucher_zero_hint)));
                // Puts the unit string in front of the discount, so a discount of "10" shows the
                // unit followed by 10. A null discount stays null rather than showing the unit
                // alone.
                voucherDiscountMoney2String = (voucherDiscountMoney2String == null) ? null : (textSecond.getResources().getString(R.string.fragment_voucher_detail_money_unit)) + (voucherDiscountMoney2String);
        }
        // The three texts are written in the same pass whenever bit 1 or bit 2 was set, so they
        // always reflect the same voucher.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textSecond, voucherDiscountMoney2String);
            TextViewBindingAdapter.setText(this.textThird, voucherUsageMoneyGT0IllegalArgumentVoucherUsageMoneyIsMustGT0);
            TextViewBindingAdapter.setText(this.textSixth, voucherName);
        }
    }
}
