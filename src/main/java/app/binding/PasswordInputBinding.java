/*
 * Supplies the concrete data binding for a password input layout. Its ConstraintLayout root holds
 * a title, an input field, a status toggle, an underline view and a post button. The layout has no
 * binding expressions, so the dirty flag only records whether the one pass has run, and
 * executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mobile.auth.R;

public class PasswordInputBinding extends SearchInputBinding {

    // Views
    private final ConstraintLayout rootLayout;

    // values
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 5; the title id is read from com.mobile.auth.R, while the other four
     * ids come from the app's R class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.input, 2);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.password_status, 3);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.input_line, 4);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.post_button, 5);
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public PasswordInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root and slots 1 to 5 for the ids above; sIncludes is null
        // because the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PasswordInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type at the matching position in the superclass constructor, so
        // the slot numbers in sViewsWithIds and this argument order must agree.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[4]
            , (com.fenvifen.view.CheckableImageView) bindings[3]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag once the root is held in a field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // With no expressions to evaluate, clearing the flag is the whole pass.
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a single bit instead of the all-ones initial value; either way
            // hasPendingBindings reports true until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
