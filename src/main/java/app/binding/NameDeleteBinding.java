/*
 * Implements the data-binding class for a selected-tag row with a name text and a delete icon, on
 * top of ItemSelectedTagBinding. It maps the layout into a 3-slot array and keeps the root
 * LinearLayout from slot 0. No variables are bound, so its dirty mask holds a single invalidation
 * bit and a binding pass only clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class NameDeleteBinding extends ItemSelectedTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The name text is slot 1 and the delete icon slot 2. Slot 0, the root, is found through
        // its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.iv_delete, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;

    // long
    private long mDirtyFlags = -1L;

    public NameDeleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, indices 0 through 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NameDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the icon first, from slot 2, and then the text, from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views. The pass only clears the mask, which makes
            // hasPendingBindings return false afterward.
            mDirtyFlags = 0;
        }
    }
}
