/*
 * Data-binding implementation for a comment input layout with no bound variables: it only maps the
 * layout's views into the fields of FormDataBinding and tracks a single dirty bit. The static
 * table gives each id its slot in the bindings array, and mapBindings fills that array from the
 * root view. The constructor hands those slots to the superclass, then invalidateAll schedules a
 * first binding pass that only clears the flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.auth.R;

public class CommentInputBinding extends FormDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 come from this table and slot 0 is the root, which is why mapBindings is
        // asked for 7 entries.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.input, 2);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.input_line, 3);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.delete, 4);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.hint, 5);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.post_button, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 at once.
     * Pending bindings are then reported until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    public CommentInputBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommentInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.CheckedTextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass only clears the flag, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
