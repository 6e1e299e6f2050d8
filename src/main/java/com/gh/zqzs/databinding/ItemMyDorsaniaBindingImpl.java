package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.data.Dorsania;

/**
 * Binds one Dorsania onto a row. Dirty bits: 0x1 dorsania, 0x2 full invalidate.
 */
public class ItemMyDorsaniaBindingImpl extends ItemMyDorsaniaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // tv_desc and btn_dorsania are found by id only, in slots 5 and 6. They reach the base class
        // but no value is bound to them here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.btn_dorsania, 6);
    }

    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemMyDorsaniaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 are tagged bound views and 5 to 6 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemMyDorsaniaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );

        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.nameText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the first pass after construction binds all four
            // views.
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
        // 31 is the dorsania variable id. Any other id is ignored and reported as not set.
        if (31 == variableId) {
            setDorsania((Dorsania) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDorsania(@Nullable Dorsania dorsania) {
        this.dorsania = dorsania;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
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
            // The flags are snapshotted and cleared under the lock, so a setDorsania arriving
            // mid-pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dorsaniaIcon = null;
        java.lang.String dorsaniaName = null;
        com.gh.zqzs.data.Dorsania dorsania = this.dorsania;
        java.lang.String dorsaniaGameName = null;
        java.lang.String dorsaniaCode = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null dorsania leaves all four values null, and those nulls are still pushed to the
            // views.
            if (dorsania != null) {
                dorsaniaIcon = dorsania.getIcon();
                dorsaniaGameName = dorsania.getGameName();
                dorsaniaCode = dorsania.getCode();
                dorsaniaName = dorsania.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.gh.zqzs.common.util.BindingUtils.bindRoundCornerImage(this.iconView, dorsaniaIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dorsaniaGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dorsaniaCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dorsaniaName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dorsania
        flag 1 (0x2L): null
    flag mapping end*/
}
