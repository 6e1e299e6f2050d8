/*
 * Data binding for a divider item layout with no variables. The constructor maps two binding
 * slots, passes slot 1 to the superclass as the divider view and keeps slot 0 as the root.
 * invalidateAll then leaves one pending rebind. executeBindings has no views to update, so it only
 * clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class DividerItemBinding2 extends com.gh.zqzs.databinding.ItemDividerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        // Maps the divider id to slot 1 of the array mapBindings fills; slot 0 is the root, which
        // is why the constructor asks for 2 slots.
        VIEW_ID_MAP.put(R.id.divider, 1);
    }

    /**
     * Starts with all bits set. invalidateAll() replaces it with 1 during construction, so hasPendingBindings() reports pending
     * work until the first executeBindings().
     */
    private long dirtyFlags = -1L;
    /**
     * 横线 分割线
     */
    public DividerItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
            ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, VIEW_ID_MAP));
    }

    private DividerItemBinding2(DataBindingComponent bindingComponent,
        View view,
        Object[] bindings) {
        super(bindingComponent, view, 0, (View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag the root carried once the view has been mapped into its slot.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private final ConstraintLayout rootLayout;


    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }


    /**
     * The read is under the same lock as executeBindings() and invalidateAll(), so a pending invalidation is not missed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id even though no variable is stored, so every setVariable call
        // reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
