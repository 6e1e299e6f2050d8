/*
 * Data binding for a layout with a CoordinatorLayout root and no variable bindings of its own. It
 * maps the root, two included layouts and four id-found views into the SwipeRefreshBinding fields.
 * Rebinding, pending checks and invalidation are forwarded to the contained toolbar and
 * itemLoading bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public class FragmentCommentBinding extends SwipeRefreshBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots. Slot 1 holds the piece_list_error include in slot 4, and slot 2 holds the
        // comment_head_item include in slot 3, matching the casts in the private constructor.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"piece_list_error"}, new int[]{4}, new int[]{R.layout.piece_list_error});
        sIncludes.setIncludes(2, new String[]{"comment_head_item"}, new int[]{3}, new int[]{R.layout.comment_head_item});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 5 to 8; for example, swiperefresh lands in slot 5 and is
        // cast to SwipeRefreshLayout below.
        sViewsWithIds.put(R.id.swiperefresh, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.btn_comment, 7);
        sViewsWithIds.put(R.id.pg_list_loading, 8);
    }

    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    /**
     * Starts with every bit set, so pending work is reported until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // All bound work lives in the two contained bindings, so executing them is the whole pass.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(itemLoading);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either contained binding counts as pending for this one.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (itemLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; any nonzero value keeps hasPendingBindings true until
            // the next executeBindings.
            mDirtyFlags = 0x4;
        }
        toolbar.invalidateAll();
        itemLoading.invalidateAll();
        requestRebind();
    }

    private FragmentCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageView) bindings[7], (CoordinatorLayout) bindings[0], (CommentHeadItemBinding) bindings[3], (LoadingView) bindings[8], (PieceListErrorBinding) bindings[4], (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5]);
        // Tags are reset once mapBindings has placed the views; invalidateAll at the end then
        // requests the first full bind.
        coordinatorLayout.setTag(null);
        setContainedBinding(toolbar);
        mboundView1 = (RelativeLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (RelativeLayout) bindings[2];
        mboundView2.setTag(null);
        setContainedBinding(itemLoading);
        setRootTag(root);
        invalidateAll();
    }
}
