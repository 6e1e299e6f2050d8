/*
 * Binds the swipe-to-refresh list layout, which has no binding expressions of its own. mapBindings
 * fills five slots, and the constructor casts them for PieceListBinding. Each binding pass only
 * clears the flags and runs the included error piece. invalidateAll and hasPendingBindings forward
 * to that error binding, so it is rebound and waited on together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public class SwipeListBinding extends PieceListBinding {

    @Nullable
    private static final IncludedLayouts includedIds;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedIds = new IncludedLayouts(5);
        // The include sits in slot 0, the root RelativeLayout, and its binding lands in slot 1,
        // which matches the cast of bindings[1] to PieceListErrorBinding.
        includedIds.setIncludes(0
                , new String[]{"piece_list_error"}
                , new int[]{1}
                , new int[]{R.layout.piece_list_error});
        viewIdMap = new SparseIntArray();
        // Plain views with these IDs fill slots 2 to 4 for the constructor's casts.
        viewIdMap.put(R.id.swiperefresh, 2);
        viewIdMap.put(R.id.recyclerview, 3);
        viewIdMap.put(R.id.pg_list_loading, 4);
    }

    private long dirtyFlags = -1;

    public SwipeListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedIds, viewIdMap));
    }

    private SwipeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
                , (LoadingView) bindings[4]
                , (PieceListErrorBinding) bindings[1]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]);
        this.container.setTag(null);
        setContainedBinding(errorView);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(errorView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; executeBindings resets it to 0 without reading
            // it.
            dirtyFlags = 2;
        }
        errorView.invalidateAll();
        requestRebind();
    }
}
