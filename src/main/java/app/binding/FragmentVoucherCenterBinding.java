/*
 * Binding for the voucher centre's layout, which declares no variables. mapBindings collects the
 * 13 tagged views, and the second constructor passes slots 1 to 12 positionally to
 * VoucherCenterBinding2, wrapping the banner ViewStub in slot 2 in a ViewStubProxy. It then clears
 * the other views' tags, tags the root and marks itself dirty. The dirty flags are guarded by this
 * object's lock and only cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.gh.zqzs.common.widget.ControllableViewPager;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The binding the mapper makes for fragment_voucher_center: the voucher centre's views, with the
 * banner's view stub held by a proxy. It has no variables, so binding only clears the dirty flags.
 */
public class FragmentVoucherCenterBinding extends VoucherCenterBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;
    /**
     * All bits set at first. The constructor's invalidateAll replaces this with 1 and schedules
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentVoucherCenterBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root FrameLayout at 0 and the twelve views at 1 to 12, in the order the
        // super call reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentVoucherCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The stub in slot 2 is handed over through a ViewStubProxy rather than as a view, and
        // every other slot is cast to the type the base expects.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], new ViewStubProxy((ViewStub) bindings[2]),
                (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6],
                (LinearLayout) bindings[7], (ImageView) bindings[8], (TextView) bindings[9],
                (LinearLayout) bindings[10], (TextView) bindings[11], (ControllableViewPager) bindings[12]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used to find each view. Slot 2 is skipped, so the stub's tag
        // is left as it is.
        for (int i = 1; i < bindings.length; i++) {
            if (i != 2) {
                ((View) bindings[i]).setTag(null);
            }
        }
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
        // There are no variables to apply, so a pass only resets the flags and hasPendingBindings
        // turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
