/*
 * Binds a layout made of a tab container, a tab layout with an indicator, and a ViewPager, with no
 * bound variables. The constructor maps six slots and hands five of them to TabBaseBinding.
 * dirtyFlags only records whether a pass is pending: executeBindings clears it and invalidateAll
 * sets it again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public class TabViewPagerBinding extends TabBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All five ids belong to untagged views in slots 1 to 5; slot 0 is the root, so mapBindings
     * needs 6 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_container, 1);
        sViewsWithIds.put(R.id.tab_layout_container, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.tab_indicator, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    // views
    private final LinearLayout rootLayout;
    /**
     * -1 makes hasPendingBindings true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public TabViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TabViewPagerBinding(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1]
                , (TabIndicatorView) bindings[4]
                , (TabLayout) bindings[3]
                , (FrameLayout) bindings[2]
                , (ViewPager) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so a pass only resets the flags under the lock.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value would do here, since hasPendingBindings only tests for zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
