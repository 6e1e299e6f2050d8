/*
 * Holds references to the views of one item layout. These are an icon, title and subtitle texts,
 * an edit field, a checkable icon, a checked label, a check box, count and hint texts, and two
 * included layouts with their own bindings. No model field, setter or inflate method is declared
 * here, so a concrete subclass creates the instance, and any binding logic lives there or in
 * callers.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenvifen.view.CheckableImageView;
import com.gh.zqzs.common.widget.text.SuperCheckBox;

public abstract class GameFilterItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ConstraintLayout labelLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final CheckableImageView checkableIcon;
    /**
     * accountContent and settingsItem are nested bindings of included layouts; their own views are
     * reached through them rather than through this class.
     */
    @NonNull
    public final LoginHistoryAccountContentBinding accountContent;
    @NonNull
    public final SettingsItemBaseBinding settingsItem;
    @NonNull
    public final CheckedTextView checkedLabel;
    @NonNull
    public final SuperCheckBox checkBox;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView hintText;
    protected GameFilterItemBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, ConstraintLayout root, ImageView iconImage,
                                    TextView titleText, TextView subtitleText, EditText editText,
                                    ConstraintLayout labelLayout, View divider, CheckableImageView checkableIcon,
                                    LoginHistoryAccountContentBinding accountContent, SettingsItemBaseBinding settingsItem,
                                    CheckedTextView checkedLabel, SuperCheckBox checkBox, LinearLayout container,
                                    TextView countText, TextView hintText) {
        // The binding component, root and local field count go to ViewDataBinding. Every other
        // argument is stored unchanged into its public field, with no null check despite the
        // @NonNull marks.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.editText = editText;
        this.labelLayout = labelLayout;
        this.divider = divider;
        this.checkableIcon = checkableIcon;
        this.accountContent = accountContent;
        this.settingsItem = settingsItem;
        this.checkedLabel = checkedLabel;
        this.checkBox = checkBox;
        this.container = container;
        this.countText = countText;
        this.hintText = hintText;
    }
}
