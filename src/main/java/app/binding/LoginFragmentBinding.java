/*
 * Data binding for a login form layout that has no bound expressions of its own. It locates the
 * form's views and drives one included binding. mapBindings gathers the views once into twelve
 * slots and hands them to the superclass, and the include built from piece_switch_login fills slot
 * 1 inside the root. executeBindings only clears the flags and runs the include's bindings, and
 * invalidateAll and hasPendingBindings both pass through to the include held in footer.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

@SuppressWarnings("unchecked")
public class LoginFragmentBinding extends FilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside slot 0, the root, and its binding lands in slot 1. The
        // constructor casts slot 1 to SettingsItemBaseBinding.
        sIncludes.setIncludes(0, new String[]{"piece_switch_login"}, new int[]{1}, new int[]{R.layout.piece_switch_login});
        sViewsWithIds = new SparseIntArray();
        // This title id is taken from a different R class than the other ids. Slot 2 is filled
        // only if the layout's title view carries that exact id.
        sViewsWithIds.put(com.mobile.auth.R.id.title, 2);
        sViewsWithIds.put(R.id.desc, 3);
        sViewsWithIds.put(R.id.input, 4);
        sViewsWithIds.put(R.id.input_line, 5);
        sViewsWithIds.put(R.id.input_delete, 6);
        sViewsWithIds.put(R.id.privacy_container, 7);
        sViewsWithIds.put(R.id.privacy_check, 8);
        sViewsWithIds.put(R.id.privacy_hint, 9);
        sViewsWithIds.put(R.id.post_button, 10);
        sViewsWithIds.put(R.id.forget_account, 11);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public LoginFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to read. The flags are reset only so
        // hasPendingBindings turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The include is flushed on every pass so its own pending work is never left behind.
        ViewDataBinding.executeBindingsOn(footer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next pass. The include is
            // invalidated as well, so both rebind together.
            mDirtyFlags = 2;
        }
        footer.invalidateAll();
        requestRebind();
    }

    private LoginFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // localFieldCount is 1. Slots 1 to 11 are cast to the types the superclass constructor
        // takes and passed in its parameter order, not in slot order.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.view.View) bindings[5]
                , (SettingsItemBaseBinding) bindings[1]
                , (android.widget.CheckedTextView) bindings[10]
                , (com.gh.zqzs.common.widget.text.SuperCheckBox) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Links the include to this binding so its rebind requests route through this one.
        setContainedBinding(footer);
        setRootTag(root);
        invalidateAll();
    }
}
