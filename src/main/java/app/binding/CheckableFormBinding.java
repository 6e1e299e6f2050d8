/*
 * Holds fixed references to fourteen views of a form layout, which a concrete subclass passes in:
 * two text inputs, a checkable image, an included SettingsItemBaseBinding, a checked text, and a
 * check box with its container and hint, plus labels and dividers. The constructor forwards the
 * component, root and local field count to ViewDataBinding and stores each view unchanged. The
 * getters after it only return those same fields under the names screens use, so renaming or
 * swapping a field changes what every caller of that alias receives.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenvifen.view.CheckableImageView;
import com.gh.zqzs.common.widget.text.SuperCheckBox;

public abstract class CheckableFormBinding extends ViewDataBinding {

	public final ImageView iconImage;
	public final TextView titleText;
	public final TextView subtitleText;
	public final EditText inputText;
	public final View dividerView;
	public final CheckableImageView checkableImage;
	public final SettingsItemBaseBinding includedItem;
	public final CheckedTextView checkedText;
	public final SuperCheckBox checkBox;
	public final LinearLayout container;
	public final TextView hintText;
	public final TextView errorText;
	public final EditText secondInput;
	public final View bottomDivider;

	/**
	 * Each argument goes into the same-named final field with no null check, so a view passed as
	 * null stays null for the life of the binding.
	 */
	protected CheckableFormBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView titleText, TextView subtitleText, EditText inputText, View dividerView, CheckableImageView checkableImage, SettingsItemBaseBinding includedItem, CheckedTextView checkedText, SuperCheckBox checkBox, LinearLayout container, TextView hintText, TextView errorText, EditText secondInput, View bottomDivider) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconImage = iconImage;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.inputText = inputText;
		this.dividerView = dividerView;
		this.checkableImage = checkableImage;
		this.includedItem = includedItem;
		this.checkedText = checkedText;
		this.checkBox = checkBox;
		this.container = container;
		this.hintText = hintText;
		this.errorText = errorText;
		this.secondInput = secondInput;
		this.bottomDivider = bottomDivider;
	}

    // the names the screens read these views under

    public EditText getUsernameInput() {
        // The username alias reads secondInput, while the password alias below reads inputText,
        // the first declared input; keep the two aliases in step if either field is renamed.
        return secondInput;
    }

    public EditText getPasswordInput() {
        return inputText;
    }

    public SettingsItemBaseBinding getPieceSwitchLogin() {
        return includedItem;
    }

    /**
     * The post alias hands out the CheckedTextView; errorText, subtitleText, iconImage and both
     * dividers have no alias and are read through their fields.
     */
    public CheckedTextView getPostButton() {
        return checkedText;
    }

    public SuperCheckBox getPrivacyCheck() {
        return checkBox;
    }

    public LinearLayout getPrivacyContainer() {
        return container;
    }

    public TextView getPrivacyHint() {
        return hintText;
    }
}
