/*
 * Wraps a login form layout. mapBindings fills 15 slots, with slot 1 holding the binding of the
 * piece_switch_login layout included in the root view at slot 0, and the views are passed to the
 * CheckableFormBinding constructor. No variables are bound, so mDirtyFlags only marks a pending
 * pass. invalidateAll, hasPendingBindings and executeBindings each also act on the included
 * binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.fenvifen.view.CheckableImageView;
import com.gh.zqzs.common.widget.text.SuperCheckBox;

public class LoginBinding extends CheckableFormBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new IncludedLayouts(15);
        // Registers the include in the root view at slot 0. Its binding is stored in slot 1 and
        // later cast to SettingsItemBaseBinding.
        includedLayouts.setIncludes(
                0,
                new String[] {"piece_switch_login"},
                new int[] {1},
                new int[] {R.layout.piece_switch_login});
        viewsWithIds = new SparseIntArray();
        // This id comes from another package's R class, not the app's own.
        viewsWithIds.put(com.mobile.auth.R.id.title, 2);
        viewsWithIds.put(R.id.username_input, 3);
        viewsWithIds.put(R.id.delete, 4);
        viewsWithIds.put(R.id.username_input_line, 5);
        viewsWithIds.put(R.id.password_input, 6);
        viewsWithIds.put(R.id.password_status, 7);
        viewsWithIds.put(R.id.password_input_line, 8);
        viewsWithIds.put(R.id.privacy_container, 9);
        viewsWithIds.put(R.id.privacy_check, 10);
        viewsWithIds.put(R.id.privacy_hint, 11);
        viewsWithIds.put(R.id.post_button, 12);
        viewsWithIds.put(R.id.forget_account, 13);
        viewsWithIds.put(R.id.forget_password, 14);
    }
    /**
     * All bits are set at the start, so the binding reports pending work until the first
     * executeBindings clears them.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 14 come from the id table above. The 1 is the local field count given to
        // ViewDataBinding.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (EditText) bindings[6]
                , (View) bindings[8]
                , (CheckableImageView) bindings[7]
                , (SettingsItemBaseBinding) bindings[1]
                , (CheckedTextView) bindings[12]
                , (SuperCheckBox) bindings[10]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (EditText) bindings[3]
                , (View) bindings[5]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is found by its layout tag, which is cleared once the root is mapped.
        this.rootLayout.setTag(null);
        // Links the included binding to this one as its parent. setRootTag then stores this
        // binding on the root view.
        setContainedBinding(includedItem);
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
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting a nonzero flag here and on the include makes both report pending work until
            // the scheduled pass runs.
            mDirtyFlags = 0x2L;
        }
        includedItem.invalidateAll();

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag and running the include's bindings now is the whole pass, as
            // nothing else is bound.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedItem);
    }
}
