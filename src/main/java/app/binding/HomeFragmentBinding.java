/*
 * Wraps the inflated home page tree in typed fields and ties its lifecycle to the included loading
 * binding. The public constructor maps the tree into twelve slots, and the private one hands them
 * to the base class, clears their tags, registers the include and then marks everything dirty. Its
 * own single dirty bit only gates the pass. Each invalidate, pending check and execute also
 * forwards to includeLoading, so rebinding the page rebinds the loading view too.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.SlidingTabLayout;
import com.gh.zqzs.common.widget.StatusBarView;

/**
 * The binding the mapper makes for fragment_home_page, the home tab: its top bar (the search box,
 * and the download button rootLayout), tab strip and pager, and the included loading animation. It has no variables of its own; binding passes on to
 * the included loading view.
 */
public class HomeFragmentBinding extends FragmentHomePageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Twelve slots, one per mapped view; the include entry at slot 0 says the root holds
        // piece_loading_view, whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"piece_loading_view"}, new int[] {6},
                new int[] {R.layout.piece_loading_view});
    }

    private long mDirtyFlags = -1L;

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[7], (TextView) bindings[1],
                (TextView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4],
                (ConstraintLayout) bindings[5], (LottieDialogBinding) bindings[6], (ConstraintLayout) bindings[0],
                (StatusBarView) bindings[8], (SlidingTabLayout) bindings[9], (LinearLayout) bindings[10],
                (ControllableViewPager) bindings[11]);
        for (int i = 0; i < bindings.length; i++) {
            // Slot 6 holds the included LottieDialogBinding, not a View, so casting it to View
            // would fail.
            if (i != 6) {
                ((View) bindings[i]).setTag(null);
            }
        }
        // Registering the include before invalidateAll lets its pending bindings run together with
        // this one's.
        setContainedBinding(this.includeLoading);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because this binding has no variables of its own; the initial -1L
            // is replaced here.
            mDirtyFlags = 1L;
        }
        includeLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still true when only the loading view has work left.
        return includeLoading.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeLoading);
    }
}
