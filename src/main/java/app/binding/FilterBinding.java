/*
 * Abstract data-binding holder for a form-style row. Its views are a title, subtitle, edit text,
 * icon, divider, tick, check box, container, label and value, plus a nested
 * SettingsItemBaseBinding. The constructor sets each of them once. The getters that follow return
 * the same instances under other names and add no state of their own.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.text.SuperCheckBox;

public abstract class FilterBinding extends ViewDataBinding {
  @NonNull
  public final SuperCheckBox checkBox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText editText;

  @NonNull
  public final SettingsItemBaseBinding footer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final CheckedTextView tick;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View divider;

  /**
   * Parameter order differs from field order, and title, subtitle, tvLabel and tvValue are all
   * TextView. A subclass that swaps two of these arguments still compiles but binds the wrong
   * views, so keep this exact order.
   */
  protected FilterBinding(@Nullable Object component, @NonNull View root,
      int localFieldCount, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull EditText editText, @NonNull ImageView icon, @NonNull View divider,
      @NonNull SettingsItemBaseBinding footer, @NonNull CheckedTextView tick,
      @NonNull SuperCheckBox checkBox, @NonNull LinearLayout container,
      @NonNull TextView tvLabel, @NonNull TextView tvValue) {
    super(component, root, localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.editText = editText;
    this.icon = icon;
    this.divider = divider;
    this.footer = footer;
    this.tick = tick;
    this.checkBox = checkBox;
    this.container = container;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

    // the names the screens read these views under

    public EditText getInput() {
        // Same object as editText, so text set through either name is shared.
        return editText;
    }

    /**
     * Returns the nested binding, not a view; reach its views through its own fields.
     */
    public SettingsItemBaseBinding getPieceSwitchLogin() {
        return footer;
    }

    /**
     * Same CheckedTextView as tick, including its checked state.
     */
    public CheckedTextView getPostButton() {
        return tick;
    }

    /**
     * Same SuperCheckBox as checkBox.
     */
    public SuperCheckBox getPrivacyCheck() {
        return checkBox;
    }

    /**
     * Same LinearLayout as container.
     */
    public LinearLayout getPrivacyContainer() {
        return container;
    }

    /**
     * Returns tvLabel, not tvValue.
     */
    public TextView getPrivacyHint() {
        return tvLabel;
    }
}
