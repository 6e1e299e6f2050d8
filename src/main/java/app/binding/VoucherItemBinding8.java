/*
 * Data-binding implementation for a repeat-use voucher item that binds only the voucher name, into
 * one text view. setData stores the voucher and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings copies and clears the flags, then sets the name text when either bit is present.
 * Every other view is only mapped into the superclass for code to use directly.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.Voucher;
import com.beieryouxi.zqyxh.R;

public class VoucherItemBinding8 extends ItemGameVoucherRepeatUseBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    private long dirtyFlags;

    static {
        // There are no included layouts. Slots 2 to 11 come from IDs, while slots 0 and 1 are
        // picked up through the layout's binding tags.
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.iv_voucher_left_bg, 2);
        viewIdsMap.put(R.id.tv_voucher_get_tips, 3);
        viewIdsMap.put(R.id.tv_money_label, 4);
        viewIdsMap.put(R.id.tv_money, 5);
        viewIdsMap.put(R.id.iv_voucher_right_bg, 6);
        viewIdsMap.put(R.id.voucher_name, 7);
        viewIdsMap.put(R.id.iv_voucher_use_tips, 8);
        viewIdsMap.put(R.id.tv_valid_time, 9);
        viewIdsMap.put(R.id.btn_action, 10);
        viewIdsMap.put(R.id.tv_desc, 11);
    }

    public VoucherItemBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 0 and 1 found by tag, 2 to 11 from the ID map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdsMap));
    }

    private VoucherItemBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local observable field count is 0. Each cast takes a slot by number, so these
        // indexes must stay in step with the ID map above.
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[7]
        );
        this.dirtyFlags = -1;
        // Clears the binding tags on the two tagged views after they have been captured.
        this.clVoucher.setTag(null);
        this.tvSixth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 marks a full rebind. It falls inside the 0x3 mask, so the name is
                // refreshed even if setData was never called, in which case it is null.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setData(@Nullable Voucher Data) {
        this.data = Data;
        synchronized(this) {
            // ORed so that an invalidation pending since the last pass is kept.
            dirtyFlags |= 0x1L;
        }
        // 58 is the generated property ID announced to observers before the rebind is scheduled.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataName = null;
        Voucher data = this.data;

        // Example: after setData(v) the flags are 0x1, so 0x1 & 0x3 is nonzero and v's name is
        // read. With a null voucher, the name stays null and that null is written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.name
                dataName = data.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvSixth, dataName);
        }
    }

}
