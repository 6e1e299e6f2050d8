/*
 * Abstract data-binding holder for a search input row: edit text, divider, clear toggle image,
 * checked text view and hint, each set once by the constructor. getPostButton returns the checked
 * text view under another name.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvifen.view.CheckableImageView;

public abstract class SearchBarBinding extends ViewDataBinding {
  @NonNull
  public final CheckableImageView clear;

  @NonNull
  public final CheckedTextView checkbox;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hint;

  @NonNull
  public final EditText input;

  /**
   * Parameter order differs from field order; passing input before divider and clear before
   * checkbox matters when a subclass builds this.
   */
  protected SearchBarBinding(@Nullable Object component, @NonNull View root,
      int localFieldCount, @NonNull EditText input, @NonNull View divider,
      @NonNull CheckableImageView clear, @NonNull CheckedTextView checkbox,
      @NonNull TextView hint) {
    super(component, root, localFieldCount);
    this.input = input;
    this.divider = divider;
    this.clear = clear;
    this.checkbox = checkbox;
    this.hint = hint;
  }

  // the names the screens read these views under

  public CheckedTextView getPostButton() {
      // Same object as checkbox, so checked state is shared between both names.
      return checkbox;
  }
}
