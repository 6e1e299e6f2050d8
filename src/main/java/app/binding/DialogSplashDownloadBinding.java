/*
 * Holds typed references to the views of the splash download dialog layout, so callers reach them
 * without repeated id lookups. inflate builds the view tree from the layout and hands it to bind.
 * bind looks up each required child by id in a fixed order, stops at the first one that is absent,
 * and otherwise passes all of them to the private constructor. The root view itself must be a
 * ConstraintLayout and is exposed both through getRoot and as rootLayout. The binding only holds
 * final references and sets no values on the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.ProgressView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogSplashDownloadBinding {
  /**
   * Returned by getRoot; bind fills it with the same object as rootLayout, so the two always refer
   * to one view.
   */
  private final ConstraintLayout rootView;

  public final ImageView closeBtn;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout contentContainer;

  public final View contentView;

  public final TextView countdown;

  public final LinearLayout downloadContainer;

  public final ShapeableImageView gameIcon;

  public final TextView gameName;

  public final LinearLayout gameNameContainer;

  public final TextView gameNameSuffix;

  public final LinearLayout gameTags;

  public final TextView guideHint;

  public final TextView popupHint;

  public final TextView progressGrayView;

  public final ProgressView progressView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the view arguments
   * is null.
   */
  private DialogSplashDownloadBinding(ConstraintLayout rootView, ImageView closeBtn,
      ConstraintLayout rootLayout, ConstraintLayout contentContainer, View contentView,
      TextView countdown, LinearLayout downloadContainer, ShapeableImageView gameIcon,
      TextView gameName, LinearLayout gameNameContainer, TextView gameNameSuffix,
      LinearLayout gameTags, TextView guideHint, TextView popupHint, TextView progressGrayView,
      ProgressView progressView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.contentView = contentView;
    this.countdown = countdown;
    this.downloadContainer = downloadContainer;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gameNameContainer = gameNameContainer;
    this.gameNameSuffix = gameNameSuffix;
    this.gameTags = gameTags;
    this.guideHint = guideHint;
    this.popupHint = popupHint;
    this.progressGrayView = progressGrayView;
    this.progressView = progressView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogSplashDownloadBinding bind(View root) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // Any lookup that comes back null breaks out of this block with id still set to that view's
    // id. Reaching the return inside means all fourteen child views were found, and the first
    // missing one in this order is the one reported.
    missingId: {
      id = R.id.close_btn;
      // The cast assumes the layout declares close_btn as an ImageView; a view of another type
      // fails with ClassCastException rather than the missing-view exception.
      ImageView closeBtn = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (closeBtn == null) {
        break missingId;
      }

      // No lookup here: the root passed in is itself rootLayout, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point, after close_btn has already been
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) root;

      id = R.id.content_container;
      ConstraintLayout contentContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_view;
      // Kept as a plain View, so a view of any type with this id is accepted.
      View contentView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.download_container;
      LinearLayout downloadContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.game_icon;
      ShapeableImageView gameIcon = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_name_container;
      LinearLayout gameNameContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (gameNameContainer == null) {
        break missingId;
      }

      id = R.id.game_name_suffix;
      TextView gameNameSuffix = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (gameNameSuffix == null) {
        break missingId;
      }

      id = R.id.game_tags;
      LinearLayout gameTags = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (gameTags == null) {
        break missingId;
      }

      id = R.id.guide_hint;
      TextView guideHint = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (guideHint == null) {
        break missingId;
      }

      id = R.id.popup_hint;
      TextView popupHint = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (popupHint == null) {
        break missingId;
      }

      id = R.id.progress_gray_view;
      TextView progressGrayView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (progressGrayView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = (ProgressView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (progressView == null) {
        break missingId;
      }

      // rootLayout is passed twice, once as the private rootView and once as the public rootLayout
      // field.
      return new DialogSplashDownloadBinding(rootLayout, closeBtn, rootLayout, contentContainer,
          contentView, countdown, downloadContainer, gameIcon, gameName, gameNameContainer,
          gameNameSuffix, gameTags, guideHint, popupHint, progressGrayView, progressView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view was absent, e.g. a name ending in id/countdown when only countdown is missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogSplashDownloadBinding inflate(LayoutInflater layoutInflater, ViewGroup root,
      boolean attachToRoot) {
    // Passing root with attachToRoot false lets the inflater build layout params from root without
    // adding the view; adding happens separately below, and when attachToRoot is true root must
    // not be null because addView is called on it.
    View view = layoutInflater.inflate(R.layout.dialog_splash_download, root, false);
    if (attachToRoot) {
      root.addView(view);
    }

    return bind(view);
  }
}
