/*
 * Wraps a layout holding a row of tab containers and a ViewPager. mapBindings fills 10 slots: the
 * root in slot 0 and id-keyed views in slots 1 to 9, which go to the FragmentUnusedVoucherBinding
 * constructor. With no includes and no variables, the dirty flag only marks that a pass is
 * pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.R;

public class TabPagerBinding2 extends FragmentUnusedVoucherBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for that table.
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tab_container, 1);
        viewsWithIds.put(R.id.tv_default, 2);
        viewsWithIds.put(R.id.container1, 3);
        viewsWithIds.put(R.id.tv_end_time, 4);
        viewsWithIds.put(R.id.red_dot, 5);
        viewsWithIds.put(R.id.container2, 6);
        viewsWithIds.put(R.id.tv_low_threshold, 7);
        viewsWithIds.put(R.id.red_dot2, 8);
        viewsWithIds.put(R.id.viewPager, 9);
    }
    /**
     * All bits stay set until the first executeBindings, so a new binding reports pending work.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public TabPagerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }
    private TabPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing here is observed.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[6]
                , (View) bindings[5]
                , (View) bindings[8]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (ViewPager) bindings[9]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is found by its layout tag, which is cleared once the root is mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single nonzero bit is enough to report pending work until the scheduled pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to views, so the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
