/*
 * Declares the abstract data-binding base that holds five views of a search input row and exposes
 * two of them under alternate accessor names.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fenvifen.view.CheckableImageView;

public abstract class SearchInputBinding extends ViewDataBinding {

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final View divider;

    @NonNull
    public final CheckableImageView clearIcon;

    @NonNull
    public final CheckedTextView checkedOption;

    @NonNull
    public final TextView hintText;

    /**
     * The views are stored one to one in parameter order.
     */
    protected SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputEdit, View divider, CheckableImageView clearIcon, CheckedTextView checkedOption, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.divider = divider;
        this.clearIcon = clearIcon;
        this.checkedOption = checkedOption;
        this.hintText = hintText;
    }

    // the names the screens read these views under

    public EditText getInput() {
        // Returns the same EditText as the public inputEdit field.
        return inputEdit;
    }

    /**
     * Returns the same view as checkedOption; callers get the CheckedTextView itself.
     */
    public CheckedTextView getPostButton() {
        return checkedOption;
    }
}
