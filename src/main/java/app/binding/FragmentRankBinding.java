/*
 * Binding for the rank page's layout, which declares no variables. The first constructor lets
 * mapBindings collect the tagged views into an array, and the second passes them positionally to
 * RankBinding. After that it clears the views' tags, tags the root with this binding and marks
 * itself dirty. mDirtyFlags is the only state, guarded by this object's lock; invalidateAll sets
 * it, requestRebind schedules executeBindings, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

/** The binding the mapper makes for fragment_rank. It has no variables, so binding only clears the dirty flags. */
public class FragmentRankBinding extends RankBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings would report true even before the
     * constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentRankBinding(DataBindingComponent bindingComponent, View root) {
        // The array holds 7 slots: the root FrameLayout at 0 and the six views passed to
        // RankBinding at 1 to 6. With no includes and no id-only views, nothing else is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (LoadingView) bindings[2],
                (TabIndicatorView) bindings[3], (TabLayout) bindings[4], (TextView) bindings[5],
                (ControllableViewPager) bindings[6]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Each view carried a tag that mapBindings used to find it. Clearing the tags frees them
        // once the view is mapped.
        this.mboundView0.setTag(null);
        this.contentFrame.setTag(null);
        this.loadingView.setTag(null);
        this.tabIndicator.setTag(null);
        this.tabLayout.setTag(null);
        this.titleText.setTag(null);
        this.viewPager.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find it from the view.
        // invalidateAll then schedules the first, empty pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to write to the views, so a pass only clears the
            // flags, and hasPendingBindings becomes false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
