/*
 * Binds a verify-code layout whose five child views are found by id and handed to the superclass.
 * There is no view model and no data expression here. The dirty flag only tracks whether a pass is
 * still due, and executeBindings just clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mobile.auth.R;

public class VoiceVerifyBinding extends VerifyCodeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The title id comes from a different R class than the other four ids.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.desc, 2);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.input, 3);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.code_button, 4);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.voice_verify_hint, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VoiceVerifyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the id-mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VoiceVerifyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable is watched. Views reach the superclass in slot
        // order 4, 2, 3, 1, 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.gh.zqzs.common.widget.VerifyEditView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 0x1 so hasPendingBindings stays true until the next executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
