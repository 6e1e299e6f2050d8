/*
 * Fills a download list row from a DownloadEntity, binding only the icon and the title from it.
 * The status, progress, version, time and delete views are looked up and passed to the base class,
 * but nothing here writes to them. setDownloadEntity stores the entity and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and, when
 * either bit is set, reads the icon and display name and writes them to the two views.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;

public class ItemDownloadBindingImpl extends ItemDownloadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These nine views have ids but no expressions, so they take slots 3 to 11 after the root
        // (0), the icon (1) and the title (2). The array size is therefore 12.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.container_status, 4);
        sViewsWithIds.put(R.id.btn_status, 5);
        sViewsWithIds.put(R.id.btn_circle_download, 6);
        sViewsWithIds.put(R.id.tv_version, 7);
        sViewsWithIds.put(R.id.tv_progress, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.btn_delete, 11);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ItemDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.gh.zqzs.common.widget.CircleProgressView) bindings[6]
                , (android.widget.ImageView) bindings[11]
                , (com.gh.zqzs.common.widget.ProgressView) bindings[5]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
        );
        // Only the views written by executeBindings, plus the root, get their tags cleared.
        this.iconImage.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them, and the 0x3 test in
            // executeBindings still matches it.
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
        // 9 is the id of the downloadEntity variable, matching the notifyPropertyChanged call in
        // the setter. Other ids return false.
        if (9 == variableId) {
            setDownloadEntity((com.gh.zqzs.common.download.DownloadEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDownloadEntity(@Nullable com.gh.zqzs.common.download.DownloadEntity DownloadEntity) {
        this.mDownloadEntity = DownloadEntity;
        synchronized (this) {
            // The bit is set under the lock so it cannot interleave with executeBindings copying
            // and zeroing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
        com.gh.zqzs.common.download.DownloadEntity downloadEntity = mDownloadEntity;
        java.lang.String downloadEntityDisplayName = null;
        java.lang.String downloadEntityIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null entity both values stay null, and both views are then set from null.
            if (downloadEntity != null) {
                // read downloadEntity.icon
                downloadEntityIcon = downloadEntity.getIcon();
                // read downloadEntity.displayName
                downloadEntityDisplayName = downloadEntity.getDisplayName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs even when the icon is null, so the image helper receives null whenever the
            // row has no entity.
            com.gh.zqzs.common.util.BindingUtils.bindRoundCornerImage(this.iconImage, downloadEntityIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, downloadEntityDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): downloadEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
