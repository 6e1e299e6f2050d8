/*
 * Wraps a layout whose views mapBindings finds and stores in 19 slots, then passes them to the
 * FragmentChangeGameCenterBinding constructor. Slot 2 holds the binding of an included
 * piece_list_error layout, which sits inside the container view at slot 1. No variables are bound
 * here, so mDirtyFlags only records whether a pass is pending. invalidateAll, hasPendingBindings
 * and executeBindings each also act on the included binding, so the parent and the include refresh
 * together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CircleImageView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.ToolbarView;
import com.gh.zqzs.common.widget.blur.BlurView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public class ChangeGamePointBinding2 extends FragmentChangeGameCenterBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new IncludedLayouts(19);
        // Registers one include: the view in slot 1 holds the piece_list_error layout, and that
        // layout's binding goes in slot 2.
        includedLayouts.setIncludes(
                1,
                new String[] {"piece_list_error"},
                new int[] {2},
                new int[] {R.layout.piece_list_error});
        // Maps each view id to its slot. Slots 0 and 1 have no id here and are found by their
        // layout tags instead.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_top, 3);
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.blur_view_top, 5);
        viewsWithIds.put(R.id.cl_user_info, 6);
        viewsWithIds.put(R.id.iv_avatar, 7);
        viewsWithIds.put(R.id.tv_name, 8);
        viewsWithIds.put(R.id.iv_wealth_level, 9);
        viewsWithIds.put(R.id.ll_change_game_point, 10);
        viewsWithIds.put(R.id.tv_change_game_point_label, 11);
        viewsWithIds.put(R.id.tv_change_game_point_number, 12);
        viewsWithIds.put(R.id.tv_goto_change_game_value, 13);
        viewsWithIds.put(R.id.tv_list_name, 14);
        viewsWithIds.put(R.id.tv_goto_change_game_record, 15);
        viewsWithIds.put(R.id.swiperefresh, 16);
        viewsWithIds.put(R.id.recyclerview, 17);
        viewsWithIds.put(R.id.pg_list_loading, 18);
    }
    /**
     * Starts with all bits set, so a new binding reports pending work until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final RelativeLayout container;

    public ChangeGamePointBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 must cover every slot index used below, 0 through 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }
    private ChangeGamePointBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to ViewDataBinding. Each cast assumes the layout
        // puts that view type in that slot.
        super(bindingComponent, root, 1
                , (BlurView) bindings[5]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[6]
                , (CircleImageView) bindings[7]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[10]
                , (LoadingView) bindings[18]
                , (PieceListErrorBinding) bindings[2]
                , (RecyclerView) bindings[17]
                , (SwipeRefreshLayout) bindings[16]
                , (ToolbarView) bindings[4]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[8]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The two views without ids are found by their tags, and those tags are cleared once the
        // views are mapped.
        this.rootLayout.setTag(null);
        this.container = (RelativeLayout) bindings[1];
        this.container.setTag(null);
        // Links the included binding to this one as its parent.
        setContainedBinding(includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are read under the same lock that invalidateAll and
        // executeBindings use. The include is checked after the lock is released.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includedLayout.invalidateAll();

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables to apply, the pass only clears the flags and runs the include's
            // pending bindings now.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedLayout);
    }
}
