/*
 * Binds an UpdateContent to a version-history row. The version and content text go into their
 * views, and updateTime is formatted through the GameDetailBindingAdapter from the binding
 * component. The container is shown only when downloadStatus is "on". setUpdateContent stores the
 * value, sets dirty bit 0x1 and requests a rebind, and executeBindings then reads every field at
 * once. The constructor requires a binding component that supplies that adapter, clears the view
 * tags and calls invalidateAll, so one pass runs even with no content set.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;

public class ItemGameHistoryVersionBindingImpl extends ItemGameHistoryVersionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views located by ID instead of a binding tag; slots 5 to 7 hold the three download
        // buttons, which are passed to the base class but get no values here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_gray_download, 5);
        sViewsWithIds.put(R.id.btn_download, 6);
        sViewsWithIds.put(R.id.btn_circle_download, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.gh.zqzs.common.widget.CustomPainSizeTextView mboundView2;

    public ItemGameHistoryVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 4 are tagged views, and 5 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemGameHistoryVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gh.zqzs.common.widget.CircleProgressView) bindings[7]
            , (com.gh.zqzs.common.widget.ProgressView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.gh.zqzs.common.widget.ExpendTextView) bindings[3]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[1]
            );
        // bindTime in executeBindings is reached through mBindingComponent, so construction fails
        // early when no component supplying GameDetailBindingAdapter was given.
        ensureBindingComponentIsNotNull(GameDetailFragment.GameDetailBindingAdapter.class);
        this.container.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.contentView.setTag(null);
        this.versionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation flag; because every check below uses the mask
                // 0x3, it rebinds every view.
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
        // 55 is the ID that setUpdateContent reports to notifyPropertyChanged; any other ID
        // returns false.
        if (55 == variableId) {
            setUpdateContent((com.gh.zqzs.data.UpdateContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdateContent(@Nullable com.gh.zqzs.data.UpdateContent UpdateContent) {
        this.updateContent = UpdateContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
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
        // The flags are taken and cleared under the lock, so a setUpdateContent during the pass
        // sets bit 0x1 again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String updateContentVersion = null;
        boolean updateContentDownloadStatusEqualsOn = false;
        java.lang.String updateContentContent = null;
        java.lang.String updateContentDownloadStatus = null;
        // Stays 0 when updateContent is null, so bindTime still receives a value.
        long updateContentUpdateTime = 0;
        com.gh.zqzs.data.UpdateContent updateContent = this.updateContent;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null updateContent leaves the strings null and the time 0, and the views are
                // still rebound with these defaults.
                if (updateContent != null) {
                    // read updateContent.version
                    updateContentVersion = updateContent.getVersion();
                    // read updateContent.content
                    updateContentContent = updateContent.getContent();
                    // read updateContent.downloadStatus
                    updateContentDownloadStatus = updateContent.getDownloadStatus();
                    // read updateContent.updateTime
                    updateContentUpdateTime = updateContent.getUpdateTime();
                }


                // Example: the status "on" gives true; "off", any other string or null keeps
                // false.
                if (updateContentDownloadStatus != null) {
                    // read updateContent.downloadStatus.equals("on")
                    updateContentDownloadStatusEqualsOn = updateContentDownloadStatus.equals("on");
                }
            // Records the chosen branch in the local copy only, 0x8 for "on" and 0x4 otherwise,
            // matching the flag mapping; the checks below still test 0x3 alone.
            if((dirtyFlags & 0x3L) != 0) {
                if(updateContentDownloadStatusEqualsOn) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        int containerAndroidVisibilityGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read updateContent.downloadStatus.equals("on") ? View.VISIBLE : View.GONE
                containerAndroidVisibilityGone = ((updateContentDownloadStatusEqualsOn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setVisibility(containerAndroidVisibilityGone);
            mBindingComponent.getGameDetailBindingAdapter().bindTime(this.mboundView2, updateContentUpdateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, updateContentContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionView, updateContentVersion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): updateContent
        flag 1 (0x2L): null
        flag 2 (0x4L): updateContent.downloadStatus.equals("on") ? View.VISIBLE : View.GONE
        flag 3 (0x8L): updateContent.downloadStatus.equals("on") ? View.VISIBLE : View.GONE
    flag mapping end*/
}
