/*
 * Data binding for a filter list screen. It maps the inflated views into a ten-slot array, hands
 * them to the TagGameBinding superclass and holds one included error-layout binding. It binds no
 * variables of its own, so its dirty flag only records that a pass is pending. Each execute,
 * pending check and invalidate is also forwarded to the included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.GameFilterView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.gh.zqzs.common.widget.text.SuperCheckedTextView;

public class FragmentFilterListBinding extends TagGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 is the included piece_list_error layout placed under slot 0,
        // and 2 to 9 are the views with IDs listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[] {"piece_list_error"},
                new int[] {1},
                new int[] {R.layout.piece_list_error});
        // Maps each view ID to its slot in the bindings array; the constructor casts the slots by
        // these same positions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_head_container, 2);
        sViewsWithIds.put(R.id.filter_hot, 3);
        sViewsWithIds.put(R.id.filter_last, 4);
        sViewsWithIds.put(R.id.filter_anchor, 5);
        sViewsWithIds.put(R.id.swiperefresh, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
        sViewsWithIds.put(R.id.pg_list_loading, 8);
        sViewsWithIds.put(R.id.filter_container, 9);
    }
    // util
    private long mDirtyFlags = -1L;

    //FragmentFilterListBinding
    public FragmentFilterListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills the ten-slot array using sIncludes and
        // sViewsWithIds; the array then goes to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentFilterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (SuperCheckedTextView) bindings[5]
                , (GameFilterView) bindings[9]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (LoadingView) bindings[8]
                , (PieceListErrorBinding) bindings[1]
                , (RecyclerView) bindings[7]
                , (SwipeRefreshLayout) bindings[6]);
        this.layoutTop.setTag(null);
        // Links the included error binding to this one as its container, so its pending state and
        // execution are tied to this binding.
        setContainedBinding(this.pieceListError);
        setRootTag(root);
        // Marks this binding and the included one dirty and requests a rebind, so executeBindings
        // runs once for the new views.
        invalidateAll();
    }

    //executeBindings
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values are computed here; clearing the flag just ends the pending state before
            // the child is executed.
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(pieceListError);
    }

    //hasPendingBindings
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included error layout also counts, so callers see pending bindings
        // even when only the child is dirty.
        if (pieceListError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    //invalidateAll
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only flag this class sets; any non-zero value makes hasPendingBindings
            // return true.
            mDirtyFlags = 0x2L;
        }
        pieceListError.invalidateAll();
        requestRebind();
    }
}
