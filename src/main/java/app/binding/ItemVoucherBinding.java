/*
 * Concrete data binding that extends a voucher header binding and writes one value, the Voucher's
 * name, into tvTag. setModel sets flag 0x1 and invalidateAll sets 0x2, and both request a rebind.
 * executeBindings copies and clears the flags under the lock, then sets tvTag's text when either
 * bit is present. The private constructor receives 15 view slots located by mapBindings and hands
 * fourteen typed views to the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;

import app.model2.Voucher;

public class ItemVoucherBinding extends VoucherUseDetailHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout root;
    /**
     * Starts at -1 so the first pass sees every bit; all reads and writes lock on this.
     */
    private long dirtyFlags = -1;

    static {
        // Ids map to slots 2 to 14; slots 0 and 1 are absent here and are found by mapBindings
        // through the root and the binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_voucher_left_bg, 2);
        sViewsWithIds.put(R.id.tv_money_label, 3);
        sViewsWithIds.put(R.id.tv_money, 4);
        sViewsWithIds.put(R.id.iv_subscript, 5);
        sViewsWithIds.put(R.id.tv_voucher_get_count, 6);
        sViewsWithIds.put(R.id.iv_voucher_right_bg, 7);
        sViewsWithIds.put(R.id.voucher_name, 8);
        sViewsWithIds.put(R.id.iv_voucher_use_tips, 9);
        sViewsWithIds.put(R.id.tv_valid_time, 10);
        sViewsWithIds.put(R.id.view_right_divider, 11);
        sViewsWithIds.put(R.id.tv_operation_use_range, 12);
        sViewsWithIds.put(R.id.tv_voucher_get_tips, 13);
        sViewsWithIds.put(R.id.iv_increase_flag, 14);

    }

    @SuppressWarnings("unchecked")
    public ItemVoucherBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(@Nullable Voucher model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 0x1 records a model change; the text is only updated later, when executeBindings
            // runs.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing in one locked step means a setModel during this pass leaves a new
        // bit set for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable
        Voucher model = this.mModel;
        @Nullable
        java.lang.String modelVoucherName = null;

        // The 0x3 mask covers both a model change and a full invalidation; with a null model the
        // name stays null and tvTag's text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (model != null) {
                // read model.voucherName
                modelVoucherName = model.getVoucherName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTag, modelVoucherName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count here, since it holds no child bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending 0x1, which still rereads the model because 0x2
            // alone passes the 0x3 check.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ItemVoucherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields of the model are watched for changes.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[11]
                , (android.widget.LinearLayout) bindings[8]
        );
        // Slot 0 is the root; clearing the tags on it and on tvTag removes the markers used during
        // mapping, then invalidateAll schedules the first pass.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
