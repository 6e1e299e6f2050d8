/*
 * Binds an Atlas to a row: the title text is set, and the title view is shown or removed according
 * to the atlas's title status. The image view is found by id and handed to the base type, but it
 * is not written here. setAtlas sets bit 0x1 and asks for a rebind. executeBindings takes the
 * flags under the lock and works out the text and visibility only when bit 0x1 or 0x2 is set.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.data.Atlas;

public class ItemAtlasBindingImpl extends ItemAtlasBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image is found by id, in slot 2. The root and title views are found by tag in
        // slots 0 and 1.
        sViewsWithIds.put(R.id.iv_atlas, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.gh.zqzs.common.widget.CustomPainSizeTextView titleText;

    public ItemAtlasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAtlasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // The first pass is forced, so the title view always gets an explicit visibility even
        // before any atlas is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 4 is the id for the atlas variable. Other ids return false.
        if (4 == variableId) {
            setAtlas((Atlas) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAtlas(@Nullable Atlas atlas) {
        this.mAtlas = atlas;
        synchronized(this) {
            // Bit 0x1 is ORed so that a pending full refresh (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
        java.lang.String atlasTitle = null;
        // Stays 0 unless the 0x3 mask below matches, but the visibility is applied only under that
        // same mask.
        int titleVisibility = 0;
        com.gh.zqzs.data.Atlas atlas = mAtlas;

        boolean atlasTitleStatus = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (atlas != null) {
                atlasTitle = atlas.getTitle();
                // For a null atlas, titleStatus stays false and the title stays null.
                atlasTitleStatus = atlas.getTitleStatus();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(atlasTitleStatus) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: titleStatus true gives VISIBLE. A false status, or a null atlas, gives
            // GONE, so the title takes no space.
            titleVisibility = atlasTitleStatus ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, atlasTitle);
            // The visibility is applied after the text, in the same pass, so both come from the
            // same atlas.
            this.titleText.setVisibility(titleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
