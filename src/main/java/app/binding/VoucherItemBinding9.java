/*
 * Binds a voucher card layout of nineteen views, passes all of them to the parent binding and
 * writes only the voucher name from a Voucher into countText. setVoucherItem stores the voucher,
 * raises bit 1 and requests a rebind, while invalidateAll raises bit 2. executeBindings copies and
 * clears the flags under the lock and rewrites the text when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.Voucher;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

public class VoucherItemBinding9 extends VoucherRepeatUseItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps seventeen layout ids to slots 2 through 18; slots 0 and 1 are absent from this table
     * and come from the views' binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_voucher_left_bg, 2);
        sViewsWithIds.put(R.id.iv_subscript, 3);
        sViewsWithIds.put(R.id.tv_money_label, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.iv_voucher_right_bg, 6);
        sViewsWithIds.put(R.id.voucher_name, 7);
        sViewsWithIds.put(R.id.iv_voucher_use_tips, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_voucher_range_label, 10);
        sViewsWithIds.put(R.id.voucher_range_container, 11);
        sViewsWithIds.put(R.id.tv_voucher_range_value, 12);
        sViewsWithIds.put(R.id.tv_game_version_suffix, 13);
        sViewsWithIds.put(R.id.view_right_divider, 14);
        sViewsWithIds.put(R.id.tv_operation_use_range, 15);
        sViewsWithIds.put(R.id.tv_operation_use_detail, 16);
        sViewsWithIds.put(R.id.tv_voucher_get_tips, 17);
        sViewsWithIds.put(R.id.iv_increase_flag, 18);
    }

    public VoucherItemBinding9(DataBindingComponent bindingComponent, View root) {
        // 19 is the array length, one slot for each index from 0 through 18 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private VoucherItemBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not index order; for example, slot 18
        // comes first and slot 1 fourteenth. Each cast type must match the view at that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0,
                (ImageView) bindings[18],
                (ImageView) bindings[3],
                (ImageView) bindings[2],
                (ImageView) bindings[6],
                (ImageView) bindings[8],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[13],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[16],
                (TextView) bindings[15],
                (TextView) bindings[9],
                (TextView) bindings[17],
                (TextView) bindings[1],
                (TextView) bindings[10],
                (TextView) bindings[12],
                (View) bindings[14],
                (LinearLayout) bindings[7],
                (ShrinkWrapLinearLayout) bindings[11]);


        // Only container and countText have their tags cleared; the views reached through the id
        // table are left as they are.
        this.container.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long flags = 0;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }

        Voucher voucherItem = this.voucherItem;
        String getVoucherName = null;

        // A null voucher leaves the name null, and that null is still passed to setText for
        // countText.
        if ((flags & 0x3L) != 0) {
            if (voucherItem != null) {
                getVoucherName = voucherItem.getVoucherName();

            }
        }
        if (((flags) & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.countText, getVoucherName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside the 0x3 mask, so a full invalidate rewrites the name just as a new
            // voucher does.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setVoucherItem(Voucher voucherItem) {
        this.voucherItem = voucherItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

}
