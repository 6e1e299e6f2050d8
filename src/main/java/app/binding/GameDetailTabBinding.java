/*
 * Concrete binding for a tab layout, built on MessageFragmentBinding, with no variables to bind.
 * The static viewIdsMap gives each id its slot in the array that mapBindings() fills. The private
 * constructor passes slots 1 to 5 to the superclass and keeps slot 0 as the root LinearLayout.
 * executeBindings() only clears the pending flag that invalidateAll() sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class GameDetailTabBinding extends MessageFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Maps view ids to array indices for mapBindings(). Index 0 is left for the root, and the 6
     * passed below covers indices 0 to 5.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.tab_layout_container, 1);
        viewIdsMap.put(R.id.tabLayout, 2);
        viewIdsMap.put(R.id.divider, 3);
        viewIdsMap.put(R.id.tab_indicator, 4);
        viewIdsMap.put(R.id.viewPager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout tabContainer;
    // variables
    private long dirtyFlags;

    public GameDetailTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                includes, viewIdsMap));
    }

    private GameDetailTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.gh.zqzs.common.widget.TabIndicatorView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.gh.zqzs.common.widget.ControllableViewPager) bindings[5]
            );
        // Starts with all bits set; invalidateAll() at the end of the constructor replaces them
        // with 1 and queues a rebind.
        this.dirtyFlags = -1;
        this.tabContainer = (android.widget.LinearLayout) bindings[0];
        this.tabContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view here depends on data, so this only resets the flags, after which
        // hasPendingBindings() returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 just marks the binding as pending until executeBindings() clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
