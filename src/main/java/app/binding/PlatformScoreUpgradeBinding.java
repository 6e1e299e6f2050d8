/*
 * Holds direct references to the views of the platform score upgrade dialog layout: a button, a
 * content text, an icon and a title inside content containers. inflate creates the layout and
 * passes the root to bind. bind looks up each required child by ID and throws NullPointerException
 * naming the first missing one. The root is exposed both through getRoot and as dialogLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PlatformScoreUpgradeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final View contentView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView title;

  private PlatformScoreUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull ConstraintLayout dialogLayout, @NonNull TextView content,
      @NonNull ConstraintLayout contentContainer, @NonNull View contentView,
      @NonNull ShapeableImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.dialogLayout = dialogLayout;
    this.content = content;
    this.contentContainer = contentContainer;
    this.contentView = contentView;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformScoreUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. When attachToParent
    // is true the root is added by hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_platform_score_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformScoreUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view for the message
    // below.
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // dialogLayout is the root itself; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      // The content, icon and title IDs come from the com.mobile.auth R class, so those children
      // must carry IDs from that package's resources.
      id = com.mobile.auth.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = com.mobile.auth.R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.mobile.auth.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PlatformScoreUpgradeBinding((ConstraintLayout) rootView, btn, dialogLayout,
          content, contentContainer, contentView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
