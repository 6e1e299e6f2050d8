/*
 * Binds a tab pager layout with a LinearLayout root and hands its tab container, tab layout,
 * divider, indicator and view pager to the MyVoucherFragmentBinding constructor. The public
 * constructor maps the view tree into a six-slot array, and the private one spreads the slots out.
 * The dirty flags then only record whether a rebind is pending, since executeBindings() does
 * nothing but clear them.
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

public class TabPagerAltBinding extends MyVoucherFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout container3;
    private long mDirtyFlags;

    static {
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is not
        // listed and is read as the root LinearLayout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tab_layout_container, 1);
        sparseIntArray.put(R.id.tabLayout, 2);
        sparseIntArray.put(R.id.divider, 3);
        sparseIntArray.put(R.id.tab_indicator, 4);
        sparseIntArray.put(R.id.viewPager, 5);
    }

    public TabPagerAltBinding(DataBindingComponent dataBindingComponent, View view) {
        // 6 is the slot count: the root at 0 and the five mapped ids at 1 through 5.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the dirty flags under the lock shared with hasPendingBindings() and invalidateAll().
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
            // Sets the flag before requestRebind() so that hasPendingBindings() returns true from this point on.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private TabPagerAltBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are passed by index, not in id order: 3 divider, 4 tab indicator, 2 TabLayout, 1
        // tab layout container, 5 view pager; for example, R.id.tabLayout sits in slot 2 and
        // becomes the sixth argument here.
        super(dataBindingComponent, view, 0, (View) objArr[3], (TabIndicatorView) objArr[4], (TabLayout) objArr[2], (FrameLayout) objArr[1], (ControllableViewPager) objArr[5]);
        // Every bit is set until invalidateAll() at the end of this constructor sets the flags to 1.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.container3 = linearLayout;
        // Clears the root's tag before setRootTag(view) stores this binding on the root view.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
