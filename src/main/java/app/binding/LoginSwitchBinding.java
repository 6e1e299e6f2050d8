/*
 * Data-binding subclass for the login switch settings layout, which has no binding expressions.
 * executeBindings only clears the pending flags, and hasPendingBindings and invalidateAll manage
 * that single flag word under the instance lock. The constructor maps the root and four switch
 * views and passes them to the parent class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class LoginSwitchBinding extends SettingsItemBaseBinding {

    /**
     * Starts at -1 so hasPendingBindings() reports pending until the first pass runs.
     */
    private long pendingFlags = -1;
    private static final IncludedLayouts sIncludes = null;

    /**
     * The four switch ids occupy slots 1 to 4 of the bindings array. Slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_login_history, 1);
        sViewsWithIds.put(R.id.switch_login_fast, 2);
        sViewsWithIds.put(R.id.switch_login_code, 3);
        sViewsWithIds.put(R.id.switch_login_password, 4);
    }

    public LoginSwitchBinding(DataBindingComponent fac, View root) {
        this(fac, root, ViewDataBinding.mapBindings(fac, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // No views are written here. Resetting the flags is the whole pass, and it lets
        // hasPendingBindings() report false afterwards.
        synchronized (this) {
                this.pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is only one kind of pending work to record.
            pendingFlags = 0x1;
        }
        requestRebind();
    }

    private LoginSwitchBinding(DataBindingComponent fac, View root,
            Object[] bindings) {
        // Slot 0 is the root LinearLayout, and slots 1 to 4 are the switch ids from sViewsWithIds,
        // reordered to match the parent constructor's parameters.
        super(fac, root, 0, (com.gh.zqzs.common.widget.text.SuperTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.gh.zqzs.common.widget.text.SuperTextView) bindings[2]
            , (com.gh.zqzs.common.widget.text.SuperTextView) bindings[1]
            , (com.gh.zqzs.common.widget.text.SuperTextView) bindings[4]
            );
        // Clears the tag that mapBindings used to locate the container.
        this.llContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
