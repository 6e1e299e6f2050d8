/*
 * Binds one rebate-plan object to a list row, filling the icon, title, info and date views from
 * its getters. setRebatePlan stores the plan and sets dirty bit 0, and invalidateAll sets bit 1;
 * each then asks for a rebind. executeBindings later takes and clears the flags under the lock and
 * pushes the values into the views. Icon and title go through shared helpers, while info and date
 * go through the ItemRebatePlanBindAdapter taken from the binding component, so the component
 * given at construction must provide that adapter.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;

public class ItemRebatePlanBindingImpl extends ItemRebatePlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // btn_apply has an id but no bound value, so registering it here makes mapBindings put it
        // in slot 5, where the constructor can hand it to the base class.
        sViewsWithIds.put(R.id.btn_apply, 5);
    }

    // bit 0: rebatePlan changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ItemRebatePlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, hold the root container and the five child views that mapBindings
        // finds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemRebatePlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Fails during construction when no binding component was supplied, rather than at the
        // first rebind, since every rebind calls getItemRebatePlanBindAdapter on it.
        this.ensureBindingComponentIsNotNull(com.gh.zqzs.view.rebate.RebatePlanListAdapter.ItemRebatePlanBindAdapter.class);
        // Clears the binding tags that mapBindings used to find these views.
        this.container.setTag(null);
        this.iconView.setTag(null);
        this.infoView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills the views even if setRebatePlan is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the -1 from field init; bit 1 alone already makes
            // executeBindings refresh every view.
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
        if (39 == variableId) {
            setRebatePlan((com.gh.zqzs.data.RebatePlan) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRebatePlan(@Nullable com.gh.zqzs.data.RebatePlan RebatePlan) {
        this.mRebatePlan = RebatePlan;
        synchronized (this) {
            // ORing keeps any pending full rebind. For example, right after construction the flags
            // are 0x2, this makes them 0x3, and one executeBindings pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen inside the same lock, so a setter that runs after this
            // point sets its bit on the cleared field and requests a new pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRebatePlanGameName = null;
        com.gh.zqzs.data.RebatePlan rebatePlan = mRebatePlan;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRebatePlanServerName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRebatePlanIcon = null;
        long rebatePlanTime = 0L;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRebatePlanAmount = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRebatePlanSubUserNumber = null;

        // Mask 0x3 covers both bits, so either a new plan or a full rebind refreshes every view.
        // With a null plan the strings stay null and the time stays 0, and the views are bound
        // with those values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (rebatePlan != null) {
                // read rebatePlan.serverName
                androidxDatabindingViewDataBindingSafeUnboxRebatePlanServerName = rebatePlan.getServerName();
                // read rebatePlan.icon
                androidxDatabindingViewDataBindingSafeUnboxRebatePlanIcon = rebatePlan.getIcon();
                // read rebatePlan.gameName
                androidxDatabindingViewDataBindingSafeUnboxRebatePlanGameName = rebatePlan.getGameName();
                // read rebatePlan.subUserNumber
                androidxDatabindingViewDataBindingSafeUnboxRebatePlanSubUserNumber = rebatePlan.getSubUserNumber();
                // read rebatePlan.time
                rebatePlanTime = rebatePlan.getTime();
                // read rebatePlan.amount
                androidxDatabindingViewDataBindingSafeUnboxRebatePlanAmount = rebatePlan.getAmount();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.gh.zqzs.common.util.BindingUtils.bindRoundCornerImage(this.iconView, androidxDatabindingViewDataBindingSafeUnboxRebatePlanIcon);
            this.mBindingComponent.getItemRebatePlanBindAdapter().bindRebateInfo(this.infoView, androidxDatabindingViewDataBindingSafeUnboxRebatePlanAmount, androidxDatabindingViewDataBindingSafeUnboxRebatePlanSubUserNumber, androidxDatabindingViewDataBindingSafeUnboxRebatePlanServerName);
            this.mBindingComponent.getItemRebatePlanBindAdapter().bindRebateDate(this.timeView, rebatePlanTime);
            TextViewBindingAdapter.setText(this.titleView, androidxDatabindingViewDataBindingSafeUnboxRebatePlanGameName);
        }
    }
}
