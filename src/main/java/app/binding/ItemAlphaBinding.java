/*
 * Binds the item_alpha layout, whose ConstraintLayout root holds a name label, a switch and a tips
 * label, and exposes each as a final field. inflate creates the view tree and hands it to bind.
 * bind looks up the three views by id and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.beieryouxi.zqyxh.R;

public final class ItemAlphaBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final TextView tips;

  private ItemAlphaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull SwitchCompat switchButton, @NonNull TextView tips) {
    this.rootView = rootView;
    this.name = name;
    this.switchButton = switchButton;
    this.tips = tips;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params; attaching happens
    // separately, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_alpha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlphaBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break at the first absent view, with id still holding that view's
    // resource id for the error message.
    missingId: {
      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchCompat switchButton = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAlphaBinding((ConstraintLayout) rootView, name, switchButton, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
