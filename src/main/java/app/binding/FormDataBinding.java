/*
 * Abstract data-binding holder for a form row's icon, title, text input, divider, checked text
 * view and action text, with two getters that return the input and the checked view under other
 * names.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FormDataBinding extends ViewDataBinding {
    @NonNull
    public final CheckedTextView checkBox;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments arrive in a different order from the fields: imageView becomes ivIcon, textView
     * tvTitle, editText etContent, view2 divider, checkedTextView checkBox and textView2 tvAction;
     * obj, view and i10 go straight to ViewDataBinding.
     */
    protected FormDataBinding(Object obj, View view, int i10, ImageView imageView, TextView textView, EditText editText, View view2, CheckedTextView checkedTextView, TextView textView2) {
        super(obj, view, i10);
        this.ivIcon = imageView;
        this.tvTitle = textView;
        this.etContent = editText;
        this.divider = view2;
        this.checkBox = checkedTextView;
        this.tvAction = textView2;
    }

    // the names the screens read these views under

    public EditText getInput() {
        return etContent;
    }

    public CheckedTextView getPostButton() {
        return checkBox;
    }
}
