/*
 * Binds a Tag's name into the one label of a classify row. setTag stores the tag and sets bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings clears the flags under the lock and writes the
 * name into the label whenever either bit was set.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemClassifyBindingImpl extends ItemClassifyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This layout has no ID-only views, so mapBindings fills slots only for tagged views.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    public ItemClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the label handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvClassify.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full bind; assigning instead of ORing is harmless because both
                // bits lead to the same work.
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
        // 52 is the ID of the tag variable; any other ID returns false without touching state.
        if (52 == variableId) {
            setTag((app.model2.Tag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable app.model2.Tag Tag) {
        this.tag = Tag;
        synchronized(this) {
            // The flag is set under the lock that executeBindings uses to take and clear it, so a
            // concurrent update is never dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping out the flags in one step lets a change made during this pass schedule a
            // further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model2.Tag tag = this.tag;
        java.lang.String tagName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null tag leaves tagName null, so the label is given null text rather than
                // keeping the previous name.
                if (tag != null) {
                    // read tag.name
                    tagName = tag.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(tvClassify, tagName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): null
    flag mapping end*/
}
