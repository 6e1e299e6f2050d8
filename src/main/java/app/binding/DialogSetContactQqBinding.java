/*
 * View-binding holder for the dialog_set_contact_qq layout, whose root is a ConstraintLayout
 * holding a QQ-number EditText, cancel and confirm buttons, two tip texts and a title. inflate()
 * inflates the layout, optionally adds it to a parent, and then passes it to bind(). bind() looks
 * up each child by id in a fixed order; the first missing one ends the search and raises a
 * NullPointerException naming that id's resource. Instances are only built by bind() after every
 * lookup succeeded, so every public view field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;

public final class DialogSetContactQqBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText qqInput;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView tipsOneView;

    @NonNull
    public final TextView tipsTwoView;

    @NonNull
    public final TextView titleView;

    private DialogSetContactQqBinding(@NonNull ConstraintLayout rootView, @NonNull EditText qqInput, @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull TextView tipsOneView, @NonNull TextView tipsTwoView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.qqInput = qqInput;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.tipsOneView = tipsOneView;
        this.tipsTwoView = tipsTwoView;
        this.titleView = titleView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetContactQqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and adds the view by hand afterwards. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_set_contact_qq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetContactQqBinding bind(@NonNull View view) {
        // id always holds the id currently being looked up, so after a break it names the view
        // that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below; reaching
        // the return means all six views were found.
        missingId: {
            id = R.id.et_contact_qq;
            EditText qqInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (qqInput == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirmButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.tv_tips_1;
            TextView tipsOneView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (tipsOneView == null) {
                break missingId;
            }

            id = R.id.tv_tips_2;
            TextView tipsTwoView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (tipsTwoView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so calling bind() on a view of another type
            // fails here with a ClassCastException.
            return new DialogSetContactQqBinding((ConstraintLayout) view, qqInput, cancelButton,
                    confirmButton, tipsOneView, tipsTwoView, titleView);
        }
        // getResourceName turns the numeric id into its full resource name for the message. For
        // example, if tv_confirm was not found, the message ends with the name for
        // R.id.tv_confirm.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
