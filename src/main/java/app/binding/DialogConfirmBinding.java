/*
 * Holds direct references to the confirm dialog's root, its confirm text view and its content
 * container, so callers use fields instead of repeated view lookups. The only way to build one is
 * bind, which looks up each required child by id and either returns a filled binding or throws.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;

public final class DialogConfirmBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final LinearLayout contentContainer;

  private DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirmView,
      @NonNull LinearLayout contentContainer) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.contentContainer = contentContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps out of the labeled block to the shared error path, and id still
    // holds the id that was missing. For example, if confirm is found but content_container is
    // not, the message names content_container.
    missingId: {
      id = R.id.confirm;
      TextView confirmView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      return new DialogConfirmBinding((ConstraintLayout) rootView, confirmView, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name of the first required view that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
