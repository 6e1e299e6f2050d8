/*
 * Shows a JalsaZa in a headline row: setJalsaZa stores the object and sets a dirty bit, and
 * executeBindings later reads its icon, name and sub_users list and writes them to the icon view
 * and two text views. A long of dirty bits, accessed under the binding's own lock, links the
 * setters to the binding pass, which takes and clears it.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.data.JalsaZa;

import java.util.List;

/**
 * Binds a JalsaZa to the headline: icon, name and a count of its sub-users.
 */
public class PieceMyJalsaZaHeadlineBindingImpl extends PieceMyJalsaZaHeadlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, all four slots in the bindings array come from the layout's
        // binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public PieceMyJalsaZaHeadlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PieceMyJalsaZaHeadlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon handed to the base class, and slots 0, 2 and 3 are kept here; the
        // zero means there are no observed local fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.iconIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Guarantees the views are populated once even if setJalsaZa is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits; bit 1 alone still satisfies the 0x3
                // test in executeBindings.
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
        // 33 is the generated id for jalsaZa; other ids return false.
        if (33 == variableId) {
            setJalsaZa((JalsaZa) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJalsaZa(@Nullable JalsaZa jalsaZa) {
        this.mJalsaZa = jalsaZa;
        synchronized(this) {
            // OR keeps a pending full rebind, so calling this after invalidateAll never drops it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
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
            // The snapshot-and-clear under the lock lets a setter that runs mid-pass set a new bit
            // and trigger a later pass.
            mDirtyFlags = 0;
        }
        String jalsaZaIcon = null;
        String jalsaZaName = null;
        List jalsaZaSubUsers = null;
        JalsaZa jalsaZa = mJalsaZa;
        int subUsersCount = 0;
        String subUsersCountText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null jalsaZa leaves the icon, name and list null, and a null list counts as
                // zero sub-users.
                if (jalsaZa != null) {
                    // read jalsaZa.icon
                    jalsaZaIcon = jalsaZa.getIcon();
                    // read jalsaZa.sub_users
                    jalsaZaSubUsers = jalsaZa.getSub_users();
                    // read jalsaZa.name
                    jalsaZaName = jalsaZa.getName();
                }

                // read sub_users != null ? sub_users.size() : 0
                subUsersCount = jalsaZaSubUsers != null ? jalsaZaSubUsers.size() : 0;

                // The count is placed before fixed suffix text: a sub_users list of three entries
                // gives 3 followed by that suffix, and a missing list gives 0.
                subUsersCountText = subUsersCount + "个小号";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both bits gate the same writes, so any dirty state refreshes all three views
            // together.
            BindingUtils.bindSmallerGameIcon(this.iconIcon, jalsaZaIcon);
            TextViewBindingAdapter.setText(this.mboundView2, jalsaZaName);
            TextViewBindingAdapter.setText(this.mboundView3, subUsersCountText);
        }
    }
    // bit 0 (0x1L): jalsaZa changed, bit 1 (0x2L): full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
