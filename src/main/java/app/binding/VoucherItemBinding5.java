/*
 * Binds a Voucher to an item view. setVoucher stores the voucher and marks it dirty.
 * executeBindings writes the voucher name into actionView and a usage tip into statusView. The tip
 * states a minimum spend when usageMoney is above zero and shows a fixed hint otherwise. The id
 * table lets mapBindings hand the remaining views to the VoucherItemBinding4 constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.Voucher;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.StringUtils;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class VoucherItemBinding5 extends VoucherItemBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen views found by id fill slots 3 to 15; slots 0 to 2 are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_voucher_left_bg, 3);
        sViewsWithIds.put(R.id.iv_subscript, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.iv_voucher_right_bg, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_relation_sub_account, 8);
        sViewsWithIds.put(R.id.view_right_divider, 9);
        sViewsWithIds.put(R.id.tv_voucher_range_label, 10);
        sViewsWithIds.put(R.id.voucher_range_container, 11);
        sViewsWithIds.put(R.id.tv_voucher_range_value, 12);
        sViewsWithIds.put(R.id.tv_game_version_suffix, 13);
        sViewsWithIds.put(R.id.tv_voucher_get_tips, 14);
        sViewsWithIds.put(R.id.iv_increase_flag, 15);
    }

    /**
     * Starts at -1, so every bit, including the 0x8 tip bit, is set for the first pass.
     */
    private long mDirtyFlags = -1L;

    public VoucherItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public void setVoucher(@Nullable Voucher voucher) {
        // Stored in the superclass field mItem; the text updates only when executeBindings runs
        // after the requested rebind.
        this.mItem = voucher;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Voucher item = mItem;
        String voucherNameItem = null;
        float usageMoney = 0.0f;
        boolean usageFlag = false;
        String usageTip = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                voucherNameItem = item.getVoucherName();
                usageMoney = item.getUsageMoney();
            }

            // Zero, a negative amount or a null voucher gives false, which selects the zero hint.
            usageFlag = usageMoney > 0.0f;

            if ((dirtyFlags & 0x3L) != 0) {
                // 0x8 selects building the minimum-spend tip, and 0x4 selects the zero hint.
                if (usageFlag) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        // Example: usageMoney 50 gives item_voucher_full, then the text of
        // StringUtils.formatFloat(50f), then item_voucher_satisfy_to_use. On the first pass the -1
        // start also sets this bit, but the next step still substitutes the zero hint when
        // usageFlag is false.
        if ((dirtyFlags & 0x8L) != 0) {
            String usageString = StringUtils.formatFloat(usageMoney);
            usageTip = statusView.getResources().getString(R.string.item_voucher_full) +
                    usageString +
                    statusView.getResources().getString(R.string.item_voucher_satisfy_to_use);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Final choice of tip: whatever the 0x8 step built is kept only when usageFlag is
            // true.
            usageTip = usageFlag ? usageTip : statusView.getResources().getString(R.string.item_voucher_zero_hint);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(statusView, usageTip);
            TextViewBindingAdapter.setText(actionView, voucherNameItem);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because the 0x3 test in executeBindings passes and the
            // branch bits are recomputed there.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private VoucherItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[15],
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (ImageView) bindings[6],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[13],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[1],
                (TextView) bindings[14],
                (TextView) bindings[10],
                (TextView) bindings[12],
                (View) bindings[9],
                (TextView) bindings[2],
                (ShrinkWrapLinearLayout) bindings[11]
        );

        // Tags are cleared on the root and on the two text views this class writes.
        this.rootLayout.setTag(null);
        this.statusView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
