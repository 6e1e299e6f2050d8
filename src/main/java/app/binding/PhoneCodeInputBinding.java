/*
 * Binds a phone verification-code input screen that has no data variables. The class only locates
 * its sixteen views, passes fifteen of them to the KeyboardInputBinding superclass and keeps the
 * root layout privately. The binding cycle is present but empty: executeBindings only clears the
 * dirty flags, so rebinding never changes a view. Views are resolved once by mapBindings from the
 * id table, and each slot index in that table must line up with the cast that reads it in the
 * private constructor.
 */
package app.binding;

import android.inputmethodservice.KeyboardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class PhoneCodeInputBinding extends KeyboardInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers 1 to 15 give the array positions the constructor reads; slot 0 is the root,
     * which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.container_main, 3);
        sViewsWithIds.put(R.id.et_first_number, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
        sViewsWithIds.put(R.id.container_input, 6);
        sViewsWithIds.put(R.id.tv_hint, 7);
        sViewsWithIds.put(R.id.edit_text_container, 8);
        sViewsWithIds.put(R.id.et_one, 9);
        sViewsWithIds.put(R.id.et_two, 10);
        sViewsWithIds.put(R.id.et_three, 11);
        sViewsWithIds.put(R.id.et_four, 12);
        sViewsWithIds.put(R.id.tv_error_hint, 13);
        sViewsWithIds.put(R.id.tv_get_code, 14);
        sViewsWithIds.put(R.id.keyboard, 15);
    }

    /**
     * -1 marks everything as pending until the constructor's invalidateAll sets it to 0x1 and the
     * first pass clears it to zero.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    public PhoneCodeInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * With nothing bound, clearing the flags is the whole pass; hasPendingBindings then reports
     * false until invalidateAll is called again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private PhoneCodeInputBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 12 (et_four) comes
        // before slot 9 (et_one) and slot 11 before slot 10, so renumbering the id table means
        // editing these indices as well.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[8]
            , (EditText) bindings[4]
            , (EditText) bindings[12]
            , (EditText) bindings[9]
            , (EditText) bindings[11]
            , (EditText) bindings[10]
            , (ImageView) bindings[1]
            , (KeyboardView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
        );
        // The root is cast to RelativeLayout, so the layout's top view must be one.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
