/*
 * View-binding holder for a game icon built from two ShapeableImageViews and a superscript image.
 * Unlike the row bindings, inflate adds the layout's views straight into the given parent and
 * binds the parent, so the holder's root is the parent itself. bind throws a NullPointerException
 * naming the first of the three required ids it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.beieryouxi.zqyxh.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Objects;

public final class ViewGameIconBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView cornerMarks;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final ImageView ivSuperscript;

  private ViewGameIconBinding(@NonNull View rootView, @NonNull ShapeableImageView cornerMarks,
      @NonNull ShapeableImageView gameIcon, @NonNull ImageView ivSuperscript) {
    this.rootView = rootView;
    this.cornerMarks = cornerMarks;
    this.gameIcon = gameIcon;
    this.ivSuperscript = ivSuperscript;
  }

  @NonNull
  public static ViewGameIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. bind therefore searches parent's children, not a separate root.
    inflater.inflate(R.layout.view_game_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGameIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order corner_marks, game_icon, iv_superscript, and the first failure
      // decides the message.
      id = R.id.corner_marks;
      ShapeableImageView cornerMarks = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cornerMarks == null) {
        break missingId;
      }

      id = R.id.game_icon;
      ShapeableImageView gameIcon = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.iv_superscript;
      ImageView ivSuperscript = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSuperscript == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any parent works as long as the three
      // children are found.
      return new ViewGameIconBinding(rootView, cornerMarks, gameIcon, ivSuperscript);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
