/*
 * Data binding for a single text item. The constructor maps a root layout and one text view.
 * executeBindings writes the Tag's name into the text view whenever setViewModel (bit 0x1) or
 * invalidateAll (bit 0x2) has marked it dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.Tag;

public class ItemTextBinding extends TextBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views looked up by ID, so mapBindings fills both slots from
        // the bound layout alone: 0 is the root and 1 is the text view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mRoot;
    // util
    private long mDirtyFlags = -1L;

    //ItemTextBinding
    public ItemTextBinding(
            DataBindingComponent bindingComponent,
            View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }


    private ItemTextBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (TextView) bindings[1]);
        // Root layout from slot 0, kept so its tag can be cleared.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    //setViewModel
    @Override
    public void setViewModel(@Nullable Tag viewModel) {
        // Stores the tag and sets bit 0x1 before requesting a rebind; notifyPropertyChanged
        // reports it under property ID 54.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    //executeBindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setViewModel made during the pass sets fresh
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Tag viewModel = this.mViewModel;

        long viewModelFlags = dirtyFlags & 3L;

        String name = null;

        if (viewModelFlags != 0) {
            // A null view model leaves name null, so the text view's text is set to null.
            if (viewModel != null) {
                // read viewModel.name
                name = viewModel.getName();
            }
        }
        // Uses the same mask 3 as viewModelFlags, so the text is written exactly when the name was
        // read.
        if ((dirtyFlags & 3L) != 0) {
            // read viewModel.getName()
            TextViewBindingAdapter.setText(tvText, name);
        }
    }

    //hasPendingBindings
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    //invalidateAll
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, which lies inside mask 3, so the next pass rewrites the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
