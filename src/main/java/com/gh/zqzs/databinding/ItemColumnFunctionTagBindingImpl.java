/*
 * Shows one RowData.Icon in a row with an image, a name and a description. The constructor maps a
 * four-slot view array and marks all bindings dirty. setIcon, or setVariable with ID 12, stores
 * the record, sets bit 0x1 and requests a rebind. executeBindings takes the flags under the lock
 * and, on either bit, reads the description, name and icon string. It then loads the image through
 * BindingAdapters.loadIcon and sets the two texts.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gh.zqzs.common.util.BindingAdapters;

public class ItemColumnFunctionTagBindingImpl extends ItemColumnFunctionTagBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.ImageView mIconView;

    public ItemColumnFunctionTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root, 1 the image, 2 the name and 3 the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemColumnFunctionTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed before slot 2 because the superclass takes the description view first.
        super(bindingComponent, root, 0
            , (com.gh.zqzs.common.widget.MarqueeTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The image view is held only in this class, so it is updated only through loadIcon below.
        this.mIconView = (android.widget.ImageView) bindings[1];
        this.mIconView.setTag(null);
        this.descriptionView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind of all three views.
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
        // 12 is the ID of the icon variable; other IDs return false and change nothing.
        if (12 == variableId) {
            setIcon((com.gh.zqzs.data.RowData.Icon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable com.gh.zqzs.data.RowData.Icon Icon) {
        this.icon = Icon;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost if executeBindings is
            // clearing the flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gh.zqzs.data.RowData.Icon icon = this.icon;
        java.lang.String iconDescription = null;
        java.lang.String iconName = null;
        java.lang.String iconIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null icon all three strings stay null, so loadIcon receives null and both
                // text views get null text.
                if (icon != null) {
                    // read icon.description
                    iconDescription = icon.getDescription();
                    // read icon.name
                    iconName = icon.getName();
                    // read icon.icon
                    iconIcon = icon.getIcon();
                }
        }
        // All three views are written together; no field has a bit of its own.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadIcon(mIconView, iconIcon);
            TextViewBindingAdapter.setText(descriptionView, iconDescription);
            TextViewBindingAdapter.setText(nameView, iconName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): null
    flag mapping end*/
}
