/*
 * Binds the error view layout. bind finds the error button and the error text by id, uses the root
 * itself as the container, and throws if either child is missing. Each view is exposed under two
 * field names: errorImage, loadErrorContainer and errorText refer to the same objects as
 * buttonError, container and textError.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beieryouxi.zqyxh.R;

public final class ErrorViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonError;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textError;

  public final ImageView errorImage;

  public final LinearLayout loadErrorContainer;

  public final TextView errorText;

  private ErrorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonError,
      @NonNull LinearLayout container, @NonNull TextView textError) {
    this.rootView = rootView;
    this.buttonError = buttonError;
    this.container = container;
    this.textError = textError;
    this.errorImage = buttonError;
    this.loadErrorContainer = container;
    this.errorText = textError;
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_error;
      ImageView buttonError = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonError == null) {
        break missingId;
      }

      // The container is the root view itself, not a child that is looked up, so no id check is
      // made for it.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_error;
      TextView textError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // The root and the container are the same LinearLayout, passed twice.
      return new ErrorViewBinding((LinearLayout) rootView, buttonError, container, textError);
    }
    // id holds whichever lookup failed, btn_error or tv_error, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
