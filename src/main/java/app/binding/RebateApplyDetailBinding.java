/*
 * Maps the views of a rebate application detail layout, 26 found by id plus the root, and hands
 * them to FragmentRebateApplyDetailBinding in a fixed argument order. It declares no variables,
 * and executeBindings writes to no view. The dirty flag therefore only tracks whether a pass is
 * pending: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class RebateApplyDetailBinding extends FragmentRebateApplyDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every view except the root gets a slot by id, numbered 1 to 26. The root takes slot 0,
        // for an array of 27 in all.
        sViewsWithIds.put(R.id.cl_custom_service_feedback, 1);
        sViewsWithIds.put(R.id.tv_feedback_type, 2);
        sViewsWithIds.put(R.id.tv_feedback_message, 3);
        sViewsWithIds.put(R.id.cl_apply_info, 4);
        sViewsWithIds.put(R.id.tv_game_name, 5);
        sViewsWithIds.put(R.id.tv_game_version_suffix, 6);
        sViewsWithIds.put(R.id.view_divider, 7);
        sViewsWithIds.put(R.id.tv_activite_name, 8);
        sViewsWithIds.put(R.id.tv_apply_time, 9);
        sViewsWithIds.put(R.id.tv_apply_time_value, 10);
        sViewsWithIds.put(R.id.tv_apply_status, 11);
        sViewsWithIds.put(R.id.tv_apply_status_value, 12);
        sViewsWithIds.put(R.id.tv_sub_account, 13);
        sViewsWithIds.put(R.id.iv_rebate_apply_status, 14);
        sViewsWithIds.put(R.id.tv_recharge_time_label, 15);
        sViewsWithIds.put(R.id.tv_recharge_time, 16);
        sViewsWithIds.put(R.id.tv_apply_money_label, 17);
        sViewsWithIds.put(R.id.tv_apply_money, 18);
        sViewsWithIds.put(R.id.rv_recharge_record, 19);
        sViewsWithIds.put(R.id.tv_role_id_label, 20);
        sViewsWithIds.put(R.id.tv_role_id, 21);
        sViewsWithIds.put(R.id.tv_remark_label, 22);
        sViewsWithIds.put(R.id.tv_remark, 23);
        sViewsWithIds.put(R.id.tv_customer_service, 24);
        sViewsWithIds.put(R.id.iv_customer_service, 25);
        sViewsWithIds.put(R.id.view_cover, 26);
    }
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout3;

    public RebateApplyDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 27 is the size of the slot array, covering index 0 for the root and 1 to 26 for the
        // ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private RebateApplyDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields. The views are passed by position, not in slot order:
        // for example, the first argument is slot 4, cl_apply_info, and the second is slot 1,
        // cl_custom_service_feedback. Changing slots in the static block therefore also requires
        // changing this list.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.gh.zqzs.common.widget.text.SuperTextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[7]
            );
        // Slot 0 is the root ConstraintLayout, which only this class holds. Its tag is reset
        // before setRootTag(root).
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag under the lock, because there is no value to copy into any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True from construction or from any invalidateAll until the next pass clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough, since 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
