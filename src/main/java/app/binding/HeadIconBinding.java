/*
 * Looks up three image views inside a given root view and holds them together with the root,
 * failing at once when any of them is absent. bind checks the ids in the order head_icon,
 * head_title, hint and stops at the first missing one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;

public final class HeadIconBinding {
  private final ConstraintLayout rootLayout;

  public final ImageView headIcon;

  public final ImageView headTitle;

  public final ImageView hint;

  private HeadIconBinding(ConstraintLayout rootView, ImageView headIcon,
      ImageView headTitle, ImageView hint) {
    this.rootLayout = rootView;
    this.headIcon = headIcon;
    this.headTitle = headTitle;
    this.hint = hint;
  }

  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  public static HeadIconBinding bind(View rootView) {
    // leaving the block early keeps the id of the first missing view
    int id;
    missingId: {
      id = R.id.head_icon;
      ImageView headIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.head_title;
      ImageView headTitle = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.hint;
      ImageView hint = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HeadIconBinding((ConstraintLayout) rootView, headIcon, headTitle, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the first missing id; for example, it names
    // the hint id when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
