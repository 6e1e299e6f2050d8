/*
 * Binds a RowData to a column row: its title, subtitle and icon URL go into views, and its
 * position decides whether the divider shows. setRowData stores the data, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then derives every value in one pass whenever bit 0x1 or the
 * full-rebind bit 0x2 is set. The constructor resolves ten views, keeps the root RelativeLayout
 * privately and calls invalidateAll for the first pass. Bits above 0x2 are set only in the local
 * copy of the flags and steer later steps of that same pass.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class ItemCustomColumnBindingImpl extends ItemCustomColumnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These five views are found by id and fill slots 5 to 9; slots 0 to 4 come from binding
        // tags.
        sViewsWithIds.put(R.id.title_container, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.function_tag_container_h, 7);
        sViewsWithIds.put(R.id.tv_hint, 8);
        sViewsWithIds.put(R.id.function_tag_container_v, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // 0x1: rowData changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ItemCustomColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the slot array, slots 0 to 9, matching the highest index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCustomColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[4]
            , (android.view.View) bindings[1]
            , (com.gh.zqzs.common.widget.AutoNextLineLinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.gh.zqzs.common.widget.AppendClickableSpanTextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[3]
            );
        this.subtitleView.setTag(null);
        this.dividerView.setTag(null);
        this.iconView.setTag(null);
        // The root RelativeLayout is not exposed by the abstract class, so it is kept here only to
        // clear its tag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the initial -1 and lies within the 0x3 mask, so the next
                // pass rebinds everything.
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
        // Only variable id 45, the id setRowData notifies with, is accepted; any other id returns
        // false.
        if (45 == variableId) {
            setRowData((com.gh.zqzs.data.RowData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowData(@Nullable com.gh.zqzs.data.RowData rowData) {
        // The field is set before the dirty bit, so a pass that sees bit 0x1 reads the new row.
        this.mRowData = rowData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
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
            // Copy-then-clear under the lock lets a setter that runs during this pass schedule
            // another one.
            mDirtyFlags = 0;
        }
        com.gh.zqzs.data.RowData rowData = mRowData;
        java.lang.String subtitle = null;
        java.lang.String title = null;
        java.lang.String iconUrl = null;
        int position = 0;
        boolean positionOne = false;
        boolean positionOneOrTwo = true;
        int dividerVisibility = android.view.View.VISIBLE;

        if ((dirtyFlags & 0x3L) != 0) {
                com.gh.zqzs.data.RowData.Icon icon = null;
                if (rowData != null) {
                    subtitle = rowData.getSubtitle();
                    title = rowData.getTitle();
                    icon = rowData.getIcon();
                    // A null rowData leaves position at 0, which is neither 1 nor 2, so the
                    // divider ends up INVISIBLE and every text is null.
                    position = rowData.getPosition();
                }
                // A missing Icon object leaves iconUrl null, and null is still passed to bindImage
                // below.
                if (icon != null) {
                    iconUrl = icon.getIcon();
                }
                // Example: position 1 sets local bit 0x8 and skips the position-2 test; position 3
                // sets bit 0x4, the test yields false, and the divider is hidden.
                positionOne = position == 1;
                if (positionOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
        }
        // position 2 is only checked when the position is not 1
        boolean positionTwo = (dirtyFlags & 0x4L) != 0 && position == 2;
        if ((dirtyFlags & 0x3L) != 0) {
            if (!positionOne) {
                // positionOneOrTwo starts true and is only overwritten when position is not 1, so
                // position 1 keeps it true and position 2 copies true from positionTwo.
                positionOneOrTwo = positionTwo;
            }
            if (positionOneOrTwo) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // the divider is only shown for positions 1 and 2
            if (!positionOneOrTwo) {
                dividerVisibility = android.view.View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.subtitleView, subtitle);
            // Uses INVISIBLE rather than GONE, so the divider still takes up its space in the
            // layout when hidden.
            this.dividerView.setVisibility(dividerVisibility);
            com.gh.zqzs.common.util.BindingUtils.bindImage(this.iconView, iconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
