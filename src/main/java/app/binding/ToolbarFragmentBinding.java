/*
 * Wires a toolbar screen layout onto ActivityToolbarBinding. The constructor maps the toolbar, the
 * divider, the fragment container and the root content view, then requests a first bind. No data
 * variables are bound, so a bind pass only clears the dirty flag, and hasPendingBindings reports
 * whether that pass is still to come.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.ToolbarView;

public class ToolbarFragmentBinding extends ActivityToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are found by view id, and slot 0 is the root content view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    private long mDirtyFlags;

    public ToolbarFragmentBinding(DataBindingComponent component, View root) {
        // The count 4 gives slots 0 through 3, matching the highest slot, 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarFragmentBinding(DataBindingComponent component, View root, Object[] objs) {
        // The casts follow the parent constructor's order: divider, container, content, toolbar.
        super(component, root, 0,
                (View) objs[2],
                (FrameLayout) objs[3],
                (LinearLayout) objs[0],
                (ToolbarView) objs[1]);

        this.mDirtyFlags = -1L;

        // Only the root content view has its tag cleared here; setRootTag then ties this binding
        // to the root.
        this.content.setTag(null);

        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on bound data, so the pass only resets the flag; hasPendingBindings
            // then returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses, and it makes hasPendingBindings true until
            // executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
