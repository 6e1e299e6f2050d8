/*
 * Binds an introduction string into a single ExpendTextView through BindingUtils.bindHtmlText.
 * setIntroduction stores the string, sets dirty bit 0x1 and requests a rebind; executeBindings
 * later hands the current string to bindHtmlText. The constructor takes the view from slot 0 of a
 * one-slot bindings array, clears its tag and invalidates, so the first pass runs with a null
 * introduction if none was set.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemGameIntrodutionBindingImpl extends ItemGameIntrodutionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view needs an ID lookup, because the only view is the root, found at slot 0.
        sViewsWithIds = null;
    }

    public ItemGameIntrodutionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemGameIntrodutionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gh.zqzs.common.widget.ExpendTextView) bindings[0]
            );
        this.introductionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidation bit; with the 0x3 mask in executeBindings, it forces the
                // text to be bound again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the ID that setIntroduction reports to notifyPropertyChanged; other IDs return
        // false.
        if (14 == variableId) {
            setIntroduction((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntroduction(@Nullable java.lang.String Introduction) {
        this.introduction = Introduction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so a new introduction set during binding
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String introduction = this.introduction;

        // Either bit 0x1 from setIntroduction or bit 0x2 from invalidateAll passes this mask.
        if ((dirtyFlags & 0x3L) != 0) {

            com.gh.zqzs.common.util.BindingUtils.bindHtmlText(this.introductionView, introduction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): introduction
        flag 1 (0x2L): null
    flag mapping end*/
}
