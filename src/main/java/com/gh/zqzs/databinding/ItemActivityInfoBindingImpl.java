/*
 * Fills the activity row from an ActivityInfo whenever the info is set or everything is
 * invalidated. The setters only mark bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under the same lock, then writes the icon, title and progress
 * views outside it.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gh.zqzs.data.ActivityInfo;

/**
 * Binds the activity row: icon, title, and the progress "molecule/scale" from info.
 */
public class ItemActivityInfoBindingImpl extends ItemActivityInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView progressText;

    public ItemActivityInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Index 4 is passed up as actionText and indices 0 to 3 are kept here; each tag is cleared
     * after the view is taken, and invalidateAll queues the first bind.
     */
    private ItemActivityInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.progressText = (android.widget.TextView) bindings[3];
        this.progressText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the invalidate-all bit, which the 0x3 mask in
                // executeBindings also tests, so a full bind runs even while info is null.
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
        // variableId is not checked: any null or ActivityInfo argument is stored as info and
        // returns true, and any other type returns false.
        if (variable == null || variable instanceof ActivityInfo) {
            setInfo((ActivityInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setInfo(@Nullable ActivityInfo info) {
        this.mInfo = info;
        synchronized(this) {
            // Bit 0x1 marks info as changed; with flags 0x1, 0x1 & 0x3 = 0x1 is non-zero, so the
            // next executeBindings rebinds the row.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count given
        // to the super constructor is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setInfo that lands during
            // this bind sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityInfo info = this.mInfo;
        if ((dirtyFlags & 0x3L) != 0) {
                com.gh.zqzs.common.util.BindingUtils.bindRoundCornerImage(this.iconView, info != null ? info.getIcon() : null);
                TextViewBindingAdapter.setText(this.titleText, info != null ? info.getTitle() : null);
                // With molecule 3 and scale 10 the text is "3/10"; a null info clears the title
                // and progress text and passes null to the image binder.
                TextViewBindingAdapter.setText(this.progressText, info != null ? info.getMolecule() + "/" + info.getScale() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
