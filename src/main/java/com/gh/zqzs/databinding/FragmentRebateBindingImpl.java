/*
 * Binds a rebate form layout to one RebateInfo. setRebateInfo stores the object and marks it
 * dirty, requestRebind schedules a pass, and executeBindings later copies role name, server name,
 * user id and game name into four text views. The constructor first maps the inflated tree into a
 * 10-slot array: tagged bound views sit at indexes 0 to 4 and views found by id at 5 to 9. It then
 * hands the typed views to the superclass. mDirtyFlags is the only shared state, and every access
 * to it is synchronized on this binding.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class FragmentRebateBindingImpl extends FragmentRebateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids to fixed slots 5 to 9 of the bindings array, after the five tagged
        // views. The constructor's casts read these exact slots, so changing an index here means
        // changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_user_id, 5);
        sViewsWithIds.put(R.id.container_user_id_tip, 6);
        sViewsWithIds.put(R.id.et_contact, 7);
        sViewsWithIds.put(R.id.et_note, 8);
        sViewsWithIds.put(R.id.btn_summit, 9);
    }

    // bit 0: rebateInfo changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;

    public FragmentRebateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 passed here is the array length and must be greater than the largest slot used,
        // which is 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentRebateBindingImpl(DataBindingComponent bindingComponent,
                                      View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[9]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[4]
        );
        // Clears the binding tags that mapBindings matched to place these views in the array.
        this.roleNameInput.setTag(null);
        this.gameServerNameInput.setTag(null);
        this.userIdInput.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit and queues the first pass.
        // The views are then filled even if setRebateInfo is never called.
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
        // Accepts only the id that setRebateInfo also reports through notifyPropertyChanged. Any
        // other id is ignored and reported as false.
        if (40 == variableId) {
            setRebateInfo((com.gh.zqzs.data.RebateInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRebateInfo(@Nullable com.gh.zqzs.data.RebateInfo RebateInfo) {
        this.rebateInfo = RebateInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step. A setter that runs during this pass
            // marks the binding dirty again and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rebateInfoGameServerName = null;
        com.gh.zqzs.data.RebateInfo rebateInfo = this.rebateInfo;
        java.lang.String rebateInfoRoleName = null;
        java.lang.String rebateInfoGameName = null;
        java.lang.String rebateInfoUserId = null;

        // Mask 0x3 covers both a new rebateInfo and a full invalidate. With a null rebateInfo all
        // four strings stay null, so the texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (rebateInfo != null) {
                    // read rebateInfo.gameServerName
                    rebateInfoGameServerName = rebateInfo.getGameServerName();
                    // read rebateInfo.roleName
                    rebateInfoRoleName = rebateInfo.getRoleName();
                    // read rebateInfo.gameName
                    rebateInfoGameName = rebateInfo.getGameName();
                    // read rebateInfo.userId
                    rebateInfoUserId = rebateInfo.getUserId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleNameInput, rebateInfoRoleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameServerNameInput, rebateInfoGameServerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIdInput, rebateInfoUserId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rebateInfoGameName);
        }
    }
}
