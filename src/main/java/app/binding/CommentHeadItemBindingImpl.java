/*
 * Captures a header layout's root and five views found by id for data binding, with no bound
 * variables, so the dirty flag only tracks whether a rebind was requested. The constructor maps
 * the tree, hands the five views to the base class and invalidates, so the first executeBindings
 * pass just clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class CommentHeadItemBindingImpl extends CommentHeadItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        // Each id maps to its slot in the array that mapBindings returns; slot 0 is the root and
        // has no entry here.
        sViewsWithIds.put(R.id.head_item_title, 1);
        sViewsWithIds.put(R.id.head_item_sort_container, 2);
        sViewsWithIds.put(R.id.head_item_hot, 3);
        sViewsWithIds.put(R.id.head_item_newest, 4);
        sViewsWithIds.put(R.id.head_item_my_comment_more, 5);
    }

    public CommentHeadItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only resets the flag that hasPendingBindings reports.
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private CommentHeadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order; each cast throws if the
        // layout holds a view of another type at that slot.
        super(bindingComponent, root, 0, (TextView) bindings[3], (LinearLayout) bindings[5], (TextView) bindings[4],
                (ConstraintLayout) bindings[2], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
