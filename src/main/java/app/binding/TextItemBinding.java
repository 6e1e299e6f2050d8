/*
 * Binds a layout whose only slot is the TextView passed up as label. With no includes and no ID
 * map, mapBindings fills one slot, and a binding pass only clears the dirty flag, so nothing is
 * written to the text view here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TextItemBinding extends SingleTextBinding {

    @Nullable
    private static final IncludedLayouts includedIds;
    @Nullable
    private static final SparseIntArray viewIdMap;

    private long dirtyFlags = -1;

    public TextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedIds, viewIdMap));
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            // Setting 1 makes hasPendingBindings report true until the next executeBindings resets
            // it to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        // Null maps tell mapBindings there are no includes and no plain views to index by ID.
        includedIds = null;
        viewIdMap = null;
    }
}
