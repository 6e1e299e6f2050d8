/*
 * Binds a login-history row that has no variables of its own: a root layout, a delete view found
 * by id, and an included account-content layout. Every rebind, pending check and invalidation is
 * forwarded to that included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class LoginHistoryBinding extends LoginHistoryExpandItemBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        // Three slots: 0 is the root, the included account-content binding lands in slot 1 under
        // it, and the delete view is found by id into slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[] {"piece_login_history_account_content"}, new int[] {1}, new int[] {R.layout.piece_login_history_account_content});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.delete, 2);
    }

    private long mDirtyFlags = -1L;

    public LoginHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    private LoginHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (LoginHistoryAccountContentBinding) bindings[1]
            );
        this.root.setTag(null);
        setContainedBinding(this.userInfo);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * With nothing of its own to bind, a pass just clears the flags and runs the included binding.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(userInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value here makes hasPendingBindings report true until the next pass
                // clears it.
                mDirtyFlags = 0x2L;
        }
        userInfo.invalidateAll();
        requestRebind();
    }

}
