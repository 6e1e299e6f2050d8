/*
 * Binds the login history fragment layout, which embeds two included layouts and has no variables
 * of its own, so its work is keeping the two included bindings in step with it. invalidateAll and
 * executeBindings pass on to both included bindings, and hasPendingBindings reports work if this
 * binding or either included one has any. The static tables tell mapBindings where each view and
 * include goes in the sixteen-slot array the constructor reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.fenvifen.view.CheckableImageView;
import com.gh.zqzs.common.widget.text.SuperCheckBox;

public class LoginFragmentBinding2 extends FragmentLoginHistoryBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;

    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        // Sized to the sixteen slots; setIncludes(0, ...) puts piece_switch_login under the slot 0
        // view as slot 3, and setIncludes(1, ...) puts piece_login_history_account_content under
        // the slot 1 view as slot 2.
        final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES = includes;
        includes.setIncludes(0, new String[] {"piece_switch_login"}, new int[] {3}, new int[] {R.layout.piece_switch_login});
        includes.setIncludes(1, new String[] {"piece_login_history_account_content"}, new int[] {2}, new int[] {R.layout.piece_login_history_account_content});
        VIEW_IDS = new SparseIntArray();
        SparseIntArray sparseArray = VIEW_IDS;
        // Views found by id rather than by layout tag take slots 4 to 15; this title id comes from
        // another library's R class.
        sparseArray.put(com.mobile.auth.R.id.title, 4);
        sparseArray.put(R.id.expand, 5);
        sparseArray.put(R.id.input_container, 6);
        sparseArray.put(R.id.input, 7);
        sparseArray.put(R.id.password_status, 8);
        sparseArray.put(R.id.input_line, 9);
        sparseArray.put(R.id.privacy_container, 10);
        sparseArray.put(R.id.privacy_check, 11);
        sparseArray.put(R.id.privacy_hint, 12);
        sparseArray.put(R.id.post_button, 13);
        sparseArray.put(R.id.forget_account, 14);
        sparseArray.put(R.id.forget_password, 15);
    }

    public LoginFragmentBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags are cleared here; with no variables of its own, binding means running
            // each included binding's pending work.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(pieceLoginHistoryAccountContent);
        executeBindingsOn(pieceSwitchLogin);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flags are checked first; the included bindings keep separate flags, so each
            // one is asked in turn.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (pieceLoginHistoryAccountContent.hasPendingBindings()) {
            return true;
        }
        if (pieceSwitchLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only flag this class sets; any non-zero value marks a pass as pending.
            dirtyFlags = 4L;
        }
        // The included bindings are invalidated as well, since only their own flags make them
        // rebind.
        pieceLoginHistoryAccountContent.invalidateAll();
        pieceSwitchLogin.invalidateAll();
        requestRebind();
    }

    private LoginFragmentBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 2, 
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[5],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (EditText) bindings[7],
                (ConstraintLayout) bindings[6],
                (View) bindings[9],
                (CheckableImageView) bindings[8],
                (LoginHistoryAccountContentBinding) bindings[2],
                (SettingsItemBaseBinding) bindings[3],
                (CheckedTextView) bindings[13],
                (SuperCheckBox) bindings[11],
                (LinearLayout) bindings[10],
                (TextView) bindings[12],
                (TextView) bindings[4]
                );
        // Slot 1 is the superclass's login layout, whose tag was used by mapBindings and is now
        // cleared.
        loginLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Registers this binding as the container of each included one, so a rebind requested by
        // an included binding goes through this one.
        setContainedBinding(pieceLoginHistoryAccountContent);
        setContainedBinding(pieceSwitchLogin);
        setRootTag(root);
        invalidateAll();
    }
}
