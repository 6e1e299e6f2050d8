/*
 * Binding implementation for a layout that has views but no variables or expressions. The
 * constructor maps seventeen views by id, passes them to the superclass in a fixed order, and
 * requests one rebind. That rebind only clears the dirty flag, so after it hasPendingBindings
 * reports false until invalidateAll is called again.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;

public class FragmentModifyPasswordFirstBindingImpl extends FragmentModifyPasswordFirstBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The ids are mapped to slots 1 to 16. Slot 0 is the root layout, which is not in this id
        // table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.container_main, 3);
        sViewsWithIds.put(R.id.et_first_number, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
        sViewsWithIds.put(R.id.btn_switch_way, 6);
        sViewsWithIds.put(R.id.container_input, 7);
        sViewsWithIds.put(R.id.tv_hint, 8);
        sViewsWithIds.put(R.id.edit_text_container, 9);
        sViewsWithIds.put(R.id.et_one, 10);
        sViewsWithIds.put(R.id.et_two, 11);
        sViewsWithIds.put(R.id.et_three, 12);
        sViewsWithIds.put(R.id.et_four, 13);
        sViewsWithIds.put(R.id.tv_error_hint, 14);
        sViewsWithIds.put(R.id.tv_get_code, 15);
        sViewsWithIds.put(R.id.keyboard, 16);
    }

    /**
     * Starting at -1L makes hasPendingBindings true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentModifyPasswordFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a 17-slot array, one slot for the root and one for each mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentModifyPasswordFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the superclass constructor's parameter order. For example,
        // bindings[5] (btn_next) comes first as btnNext.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[13]
                , (android.widget.EditText) bindings[10]
                , (android.widget.EditText) bindings[12]
                , (android.widget.EditText) bindings[11]
                , (android.widget.ImageView) bindings[1]
                , (android.inputmethodservice.KeyboardView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
        );
        // The root layout is held privately here and its binding tag is cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id while storing nothing, because this class has no variable
        // fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed: the local field count passed to the
        // superclass is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the pending flag under the
        // lock.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
