/*
 * Data binding for a password login layout with no bound expressions: it maps the root and five
 * views by id and passes them to the superclass. executeBindings only resets mDirtyFlags, and
 * invalidateAll sets it to 1 and requests a rebind. hasPendingBindings therefore reports true from
 * construction until the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.auth.R;

@SuppressWarnings("unchecked")
public class PasswordLoginBinding extends SearchBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only this id uses the imported R class; the other four name their R class in full.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.input, 2);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.password_status, 3);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.input_line, 4);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.post_button, 5);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public PasswordLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private PasswordLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // localFieldCount is 0. The five id-mapped slots are passed in the superclass's parameter
        // order (2, 4, 3, 5, 1), not in slot order.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (android.view.View) bindings[4]
                , (com.fenvifen.view.CheckableImageView) bindings[3]
                , (android.widget.CheckedTextView) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        // Slot 0 is the root. Its tag is cleared and root is tied to this binding before the first
        // invalidateAll.
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
