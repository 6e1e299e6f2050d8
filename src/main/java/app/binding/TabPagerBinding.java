/*
 * Binds a tab pager layout with a LinearLayout root to the DorsaniaCenterFragmentBinding
 * constructor, passing the tab container, tab layout, divider, indicator and view pager found by
 * id. mapBindings fills a six-slot array through the public constructor, and the private
 * constructor hands each slot to the superclass. The mDirtyFlags field only tracks whether a
 * rebind is pending, because executeBindings() has nothing to apply beyond clearing it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public class TabPagerBinding extends DorsaniaCenterFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout container2;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id gets a fixed slot from 1 to 5; slot 0 is left for the root, which the private
        // constructor reads as a LinearLayout.
        sparseIntArray.put(R.id.tab_layout_container, 1);
        sparseIntArray.put(R.id.tabLayout, 2);
        sparseIntArray.put(R.id.divider, 3);
        sparseIntArray.put(R.id.tab_indicator, 4);
        sparseIntArray.put(R.id.viewPager, 5);
    }

    public TabPagerBinding(DataBindingComponent dataBindingComponent, View view) {
        // The 6 passed here must match the highest slot index plus one, or reading objArr[5] below
        // would fail.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears all dirty bits under the same lock that invalidateAll() and hasPendingBindings() use, so a concurrent invalidateAll()
            // is not half-seen.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before calling requestRebind(), so hasPendingBindings() reports pending work from that
            // point on.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private TabPagerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass receives slots 3, 4, 2, 1 and 5 in that order, so R.id.divider (slot 3)
        // is its first view argument and R.id.viewPager (slot 5) its last.
        super(dataBindingComponent, view, 0, (View) objArr[3], (TabIndicatorView) objArr[4], (TabLayout) objArr[2], (FrameLayout) objArr[1], (ControllableViewPager) objArr[5]);
        // Starts with every bit set until invalidateAll() below narrows the flags to 1.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.container2 = linearLayout;
        // The root's tag is cleared, and setRootTag(view) then stores this binding on the root
        // view.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
