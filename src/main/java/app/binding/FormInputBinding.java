/*
 * Base binding for a form row that exposes a label, an input container, two text fields, an icon
 * and an action text as public final views. A concrete binding supplies the views already found in
 * its layout; this class only stores them and passes localFieldCount to ViewDataBinding unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FormInputBinding extends ViewDataBinding {
    public final TextView tvLabel;
    public final LinearLayout inputContainer;
    public final EditText etFirst;
    public final EditText etSecond;
    public final ImageView ivIcon;
    public final TextView tvAction;

    protected FormInputBinding(Object bindingComponent, View root, int localFieldCount, TextView tvLabel,
            LinearLayout inputContainer, EditText etFirst, EditText etSecond, ImageView ivIcon, TextView tvAction) {
        super(bindingComponent, root, localFieldCount);
        this.tvLabel = tvLabel;
        this.inputContainer = inputContainer;
        this.etFirst = etFirst;
        this.etSecond = etSecond;
        this.ivIcon = ivIcon;
        this.tvAction = tvAction;
    }
}
