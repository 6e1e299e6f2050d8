/*
 * Binds a list screen layout made of a root RelativeLayout, a swipe-refresh container, a hint
 * text, a RecyclerView, a loading view and an included error piece. The constructor maps the
 * inflated views into six slots, hands them to the base class and starts a full rebind. The
 * binding has no expressions of its own, so each bind pass only clears its dirty flags and
 * forwards to the included error binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public class GameVellevanListBinding extends FragmentSpecificGameVellevanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public GameVellevanListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a six-entry array, using sIncludes and
        // sViewsWithIds to decide which slot each view or included binding lands in.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GameVellevanListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (LoadingView) bindings[5]
            , (PieceListErrorBinding) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(this.emptyBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the only flag this class sets; it marks the binding dirty before the
            // included binding is invalidated too.
            dirtyFlags = 0x2L;
        }
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included error binding counts as pending for this one, so a caller
        // checking the root also sees the child.
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // children binding
        executeBindingsOn(emptyBinding);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"piece_list_error"},
            new int[] {1},
            new int[] {R.layout.piece_list_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swiperefresh, 2);
        sViewsWithIds.put(R.id.specific_game_vellevan_dynamic_hint, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.pg_list_loading, 5);
    }
}
