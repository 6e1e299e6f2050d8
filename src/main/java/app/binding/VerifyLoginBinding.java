/*
 * Binds a verify-code layout that contains an included switch-login piece. It has no view model of
 * its own. invalidateAll, hasPendingBindings and executeBindings each also reach the included
 * binding. The screen counts as stale while either binding has pending work, and a pass here also
 * runs the included binding's pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.VerifyEditView;

public class VerifyLoginBinding extends VerifyPhoneBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray viewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root, slot 0, includes piece_switch_login into bindings slot 1; the other five views
        // are found by id into slots 2 to 6.
        sIncludes.setIncludes(0, new String[]{"piece_switch_login"}, new int[]{1}, new int[]{R.layout.piece_switch_login});
        viewsWithIds = new SparseIntArray();
        // The title id comes from a different R class than the other ids.
        viewsWithIds.put(com.mobile.auth.R.id.title, 2);
        viewsWithIds.put(R.id.desc, 3);
        viewsWithIds.put(R.id.input, 4);
        viewsWithIds.put(R.id.code_button, 5);
        viewsWithIds.put(R.id.voice_verify_hint, 6);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public VerifyLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, viewsWithIds));
    }

    private VerifyLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the included binding, reaches the superclass as captchaLayout, and one local
        // field is reserved for it.
        super(bindingComponent, root, 1, (TextView) bindings[5], (TextView) bindings[3], (VerifyEditView) bindings[4]
                , (SettingsItemBaseBinding) bindings[1], (TextView) bindings[2], (TextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.captchaLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with 2, so the binding reports pending work until the first
            // pass.
            dirtyFlags = 2L;
        }
        captchaLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (captchaLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags, since this binding's own views carry no expressions; the
            // included binding's pending work runs next.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(captchaLayout);
    }
}
