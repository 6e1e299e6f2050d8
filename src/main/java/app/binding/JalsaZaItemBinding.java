/*
 * setItem stores the item, marks it dirty and requests a rebind; executeBindings later reads the
 * item and writes its fields into the views. Dirty bits are read and cleared under a lock, and any
 * nonzero state counts as pending. There are no included layouts or id-mapped views, so all five
 * views come from fixed binding slots.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.JalsaZa;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Data-binding class for a JalsaZa row; binds the icon, name, version suffix and sub-account
 * count.
 */
public class JalsaZaItemBinding extends ImageTextItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mboundView0;

    @NonNull
    private final TextView mboundView2;

    @NonNull
    private final TextView mboundView3;


    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation; the initial -1 sets all bits, so the
     * first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public JalsaZaItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(@Nullable JalsaZa item) {
        // mItem is the superclass field that executeBindings reads; the views change only when
        // that pass runs.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot then clear, so a setItem that arrives during binding sets a fresh bit and
            // causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JalsaZa item = mItem;
        String iconItem = null;
        int pendingItemRightToVersionSuffixItemNullVisibility = 0;
        String showNameItem = null;
        String versionSuffixItem = null;
        String s = null;
        List<JalsaZa.SubUser> subUsersItem = null;
        boolean versionSuffixItemNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                showNameItem = item.getShowName();
                iconItem = item.getIcon();
                versionSuffixItem = item.getVersionSuffix();
                subUsersItem = item.getSubUsers();
            }

            // True only for a non-null empty suffix; a null suffix counts as present. Example: ""
            // hides the suffix view below, while null leaves it visible with no text.
            versionSuffixItemNull = versionSuffixItem != null ? versionSuffixItem.isEmpty() : false;

            if ((dirtyFlags & 0x3L) != 0) {
                if (versionSuffixItemNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // A null item or null list counts as zero; with three sub-users the title reads 3
            // followed by the mini_account_amount string.
            int subUserCount = subUsersItem != null ? subUsersItem.size() : 0;
            s = subUserCount + titleView.getResources().getString(R.string.mini_account_amount);

            pendingItemRightToVersionSuffixItemNullVisibility = versionSuffixItemNull ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(iconView, iconItem);
            TextViewBindingAdapter.setText(mboundView2, showNameItem);
            TextViewBindingAdapter.setText(mboundView3, versionSuffixItem);
            mboundView3.setVisibility(pendingItemRightToVersionSuffixItemNullVisibility);
            TextViewBindingAdapter.setText(titleView, s);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; either 0x1 or 0x2 passes the 0x3 tests in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private JalsaZaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon and slot 4 the title, both held by the superclass; slots 0, 2 and 3
        // are kept in this class.
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[4]
        );

        this.iconView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
