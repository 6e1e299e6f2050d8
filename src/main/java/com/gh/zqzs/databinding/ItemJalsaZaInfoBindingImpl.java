/*
 * Keeps one list row in step with a JalsaZa.SubUsers entry and a Boolean selected flag.
 * setSubUsers and setSelected each store a value, OR in a dirty bit and ask for a rebind.
 * executeBindings then takes and clears the bits under the lock and rewrites only the views that
 * depend on what changed. The created-day text and the name follow the entry alone. The
 * sell-status and amount views are drawn by the component's ItemJalsaZaBindingAdapter from both
 * the entry and the flag.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one JalsaZa.SubUsers entry and a selected flag onto a row. Dirty bits: 0x1 subUsers,
 * 0x2 selected, 0x4 full invalidate.
 */
public class ItemJalsaZaInfoBindingImpl extends ItemJalsaZaInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemJalsaZaInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemJalsaZaInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // executeBindings calls getItemJalsaZaBindingAdapter on the component, so building the
        // binding fails at once when no component is supplied, instead of on the first rebind.
        ensureBindingComponentIsNotNull(com.gh.zqzs.view.trade.brilevex.selectaccount.JalsaZaAdapter.ItemJalsaZaBindingAdapter.class);

        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings found these views through their binding tags; clearing the tags leaves them
        // as plain views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[4];
        this.mboundView2.setTag(null);
        this.nameView.setTag(null);
        this.descView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x4 on its own is enough, because it falls inside both
            // the 0x5 and 0x7 masks and so makes every view rebind.
            mDirtyFlags = 0x4L;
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
        // A matching id with an object of the wrong type throws ClassCastException at the cast.
        // Unknown ids return false and change nothing.
        if (51 == variableId) {
            setSubUsers((com.gh.zqzs.data.JalsaZa.SubUsers) variable);
        } else if (22 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubUsers(@Nullable com.gh.zqzs.data.JalsaZa.SubUsers subUsers) {
        // The field is written before the dirty bit, so the pass scheduled by requestRebind reads
        // the new value.
        this.subUsers = subUsers;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int subUsersCreatedDay = 0;
        com.gh.zqzs.data.JalsaZa.SubUsers subUsers = this.subUsers;
        java.lang.String subUsersSellStatus = null;
        java.lang.String subUsersName = null;
        java.lang.Boolean selected = this.selected;
        double subUsersPayAmount = 0.0;
        boolean selectedValue = false;
        java.lang.String createdDayPrefix = null;
        java.lang.String createdDayText = null;

        // Example: after only setSelected the bits are 0x2. This block runs but the 0x5 block does
        // not, so the name and day texts keep their old values while both adapter calls redraw
        // with the new flag.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (subUsers != null) {
                    subUsersCreatedDay = subUsers.getCreated_day();
                    subUsersName = subUsers.getName();
                }

                // A null entry leaves the day at 0, so the text becomes "已创建0天"; a created_day of
                // 3 gives "已创建3天".
                createdDayPrefix = ("已创建") + (subUsersCreatedDay);
                createdDayText = (createdDayPrefix) + ("天");
            }

            // These are read outside the 0x5 branch because the adapter calls at the end need the
            // status and amount even on a pass caused only by the selected flag.
            if (subUsers != null) {
                subUsersSellStatus = subUsers.getSell_status();
                subUsersPayAmount = subUsers.getPay_amount();
            }

            // safeUnbox turns a null selected into false.
            selectedValue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, createdDayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, subUsersName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            mBindingComponent.getItemJalsaZaBindingAdapter().bindSellStatus(this.mboundView2, subUsersSellStatus, selectedValue);
            mBindingComponent.getItemJalsaZaBindingAdapter().bindAmount(this.nameView, selectedValue, subUsersPayAmount);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subUsers
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}
