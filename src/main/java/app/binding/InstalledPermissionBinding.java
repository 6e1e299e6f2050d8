/*
 * Binds the dialog_installed_list_permission layout, a CardView root holding text and image views,
 * into typed final fields. inflate creates the view tree without attaching it and adds it to the
 * parent only on request. bind then looks up all eight required children in a fixed order. If
 * every lookup succeeds the private constructor stores them; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.beieryouxi.zqyxh.R;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once, so a binding always refers to the tree that was passed to
 * bind.
 */
public final class InstalledPermissionBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView allowButton;

  @NonNull
  public final TextView disallowButton;

  @NonNull
  public final ImageView headBackground;

  @NonNull
  public final TextView linkContent;

  @NonNull
  public final TextView permissionDesc;

  @NonNull
  public final ImageView permissionIcon;

  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final TextView title;

  /**
   * Performs no checks of its own; bind calls it only after all eight lookups have returned
   * non-null views.
   */
  private InstalledPermissionBinding(@NonNull CardView rootView, @NonNull TextView allowButton,
      @NonNull TextView disallowButton, @NonNull ImageView headBackground,
      @NonNull TextView linkContent, @NonNull TextView permissionDesc,
      @NonNull ImageView permissionIcon, @NonNull TextView permissionTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.disallowButton = disallowButton;
    this.headBackground = headBackground;
    this.linkContent = linkContent;
    this.permissionDesc = permissionDesc;
    this.permissionIcon = permissionIcon;
    this.permissionTitle = permissionTitle;
    this.title = title;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InstalledPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned unattached, and the root's own layout_ attributes
    // are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstalledPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which bind needs.
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_installed_list_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstalledPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow the order of the fields, so when several views are missing only the earliest
    // in this sequence is reported.
    missingId: {
      id = R.id.allow_button;
      TextView allowButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.disallow_button;
      TextView disallowButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disallowButton == null) {
        break missingId;
      }

      id = R.id.head_background;
      ImageView headBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headBackground == null) {
        break missingId;
      }

      id = R.id.link_content;
      TextView linkContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkContent == null) {
        break missingId;
      }

      id = R.id.permission_desc;
      TextView permissionDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionDesc == null) {
        break missingId;
      }

      id = R.id.permission_icon;
      ImageView permissionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.permission_title;
      TextView permissionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      id = com.mobile.auth.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast on the root happens only after all child lookups pass; a root of another
      // type throws ClassCastException here.
      return new InstalledPermissionBinding((CardView) rootView, allowButton, disallowButton,
          headBackground, linkContent, permissionDesc, permissionIcon, permissionTitle, title);
    }
    // Reached only through a break; the message carries the resource name of the first id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
