/*
 * Binds a rebate list screen made of a tips bar, a swipe-refresh list, a loading view and an
 * included error layout, passing them to the ListContentBinding superclass. It binds no data of
 * its own, and its binding cycle forwards work to the included error binding. executeBindings runs
 * the error binding's pass, hasPendingBindings reports pending work in either object, and
 * invalidateAll invalidates both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public class RebateListBinding extends ListContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to seven, the same count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // piece_list_error is included into the root layout as binding index 1
        sIncludes.setIncludes(0, new String[]{"piece_list_error"}, new int[]{1}, new int[]{R.layout.piece_list_error});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 come from these ids; slot 0 is the root and slot 1 is the included error
        // binding.
        sViewsWithIds.put(R.id.ll_rebate_tips, 2);
        sViewsWithIds.put(R.id.tv_rebate_tips, 3);
        sViewsWithIds.put(R.id.swiperefresh, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.pg_list_loading, 6);
    }

    private long mDirtyFlags = -1L;


    public RebateListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root
            , mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Clears its own flags first, then runs the included binding's pending work, so the error
        // layout is updated in the same pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(errorBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked after this object's own flags, so pending work inside the error layout also
        // counts when those flags are zero.
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        errorBinding.invalidateAll();
        requestRebind();
    }

    private RebateListBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Passes 1 as the local field count, where the other bindings here pass 0; slot 1 is cast
        // to PieceListErrorBinding because mapBindings places the included binding object there
        // rather than a view.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (LoadingView) bindings[6]
            , (PieceListErrorBinding) bindings[1]
            , (RecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[4]
            , (TextView) bindings[3]
        );
        this.root.setTag(null);
        // Registers the error binding as contained, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.errorBinding);
        setRootTag(root);
        // Invalidates both this binding and the error binding, so each runs a first pass.
        invalidateAll();
    }

}
