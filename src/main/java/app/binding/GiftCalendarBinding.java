/*
 * Data-binding implementation for a layout with a header, date and type filter buttons, a list, a
 * loading view and an included error layout. The static tables tell mapBindings how to walk the
 * inflated tree into a 24-slot array, and the private constructor hands those slots to the
 * superclass fields by position. The binding has no variables of its own, so its dirty flags only
 * track invalidation. Each pass simply forwards to the included error binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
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
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

public class GiftCalendarBinding extends FragmentNewGameBinding  {

    /**
     * Inside the view at slot 0, the piece_list_error layout fills slot 1, where it becomes a
     * child binding of its own.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps view IDs to array slots 2 through 23. mapBindings stores each found view at its slot,
     * so these numbers must match the indexes read in the private constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap;

    private long dirtyFlags;

    static {
        includedLayouts = new IncludedLayouts(24);
        includedLayouts.setIncludes(0, new String[] {"piece_list_error"}, new int[] {1},
                new int[] {R.layout.piece_list_error});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.swiperefresh, 2);
        viewIdsMap.put(R.id.app_bar_tag, 3);
        viewIdsMap.put(R.id.toolbar_title, 4);
        viewIdsMap.put(R.id.iv_search, 5);
        viewIdsMap.put(R.id.btn_download, 6);
        viewIdsMap.put(R.id.iv_download, 7);
        viewIdsMap.put(R.id.download_red_dot, 8);
        viewIdsMap.put(R.id.download_small_red_dot, 9);
        viewIdsMap.put(R.id.horizontal_scroll_view, 10);
        viewIdsMap.put(R.id.container_date, 11);
        viewIdsMap.put(R.id.btn_past, 12);
        viewIdsMap.put(R.id.btn_yesterday, 13);
        viewIdsMap.put(R.id.btn_today, 14);
        viewIdsMap.put(R.id.btn_tomorrow, 15);
        viewIdsMap.put(R.id.btn_later, 16);
        viewIdsMap.put(R.id.recyclerview, 17);
        viewIdsMap.put(R.id.container_all_type, 18);
        viewIdsMap.put(R.id.btn_type_one, 19);
        viewIdsMap.put(R.id.btn_type_two, 20);
        viewIdsMap.put(R.id.btn_type_three, 21);
        viewIdsMap.put(R.id.btn_type_four, 22);
        viewIdsMap.put(R.id.pg_list_loading, 23);
    }

    public GiftCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count: the root and the include take slots 0 and 1, and the ID map fills
        // 2 through 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includedLayouts, viewIdsMap));
    }

    private GiftCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 1 is the local observable field count for the base class. Each cast picks a
        // slot by number, so changing the superclass parameter order or the ID map without
        // updating these indexes would put views into the wrong fields or fail the casts.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[3]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[16]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[22]
                , (TextView) bindings[19]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[11]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (HorizontalScrollView) bindings[10]
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (LoadingView) bindings[23]
                , (PieceListErrorBinding) bindings[1]
                , (RecyclerView) bindings[17]
                , (SwipeRefreshLayout) bindings[2]
                , (RelativeLayout) bindings[4]
        );
        // Starts fully dirty; invalidateAll just below replaces this with its own bit and requests
        // the first rebind.
        this.dirtyFlags = -1;
        this.rlHeader.setTag(null);
        // Registers the included error binding as a child, so its rebind requests are routed
        // through this binding.
        setContainedBinding(emptyBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use when they write
            // the flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included error binding also counts, because executeBindings runs it
        // as part of this binding's pass.
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the only bit this class sets, and it marks a
                // full rebind.
                dirtyFlags = 0x2L;
        }
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the included error binding's pending bindings in the same pass, after this
        // binding's own flags have been cleared.
        ViewDataBinding.executeBindingsOn(emptyBinding);
    }

}
