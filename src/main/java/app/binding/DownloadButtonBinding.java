/*
 * Gives typed access to the views of a download row. bind looks up ten required children of an
 * already inflated root by ID and, only when every one is found, wraps them with the root in a new
 * instance. Lookups run in a fixed order inside a labeled block, so the first missing view stops
 * the search and its resource name goes into the thrown exception. There is no inflate method, so
 * the caller inflates the layout and passes its root, which must be a ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.ProgressView;

import androidx.viewbinding.ViewBindings;

public final class DownloadButtonBinding {
  @NonNull
  public final CircleProgressView circleDownloadButton;

  @NonNull
  public final ProgressView downloadButton;

  @NonNull
  public final TextView grayDownloadText;

  @NonNull
  public final LinearLayout downloadContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView descriptionIcon;

  @NonNull
  public final TextView gameSizeText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  /**
   * Private so callers reach the root only through getRoot, which returns the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView timeText;

  private DownloadButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView circleDownloadButton, @NonNull ProgressView downloadButton,
      @NonNull TextView grayDownloadText, @NonNull LinearLayout downloadContainer,
      @NonNull TextView descriptionText, @NonNull ImageView descriptionIcon,
      @NonNull TextView gameSizeText, @NonNull ImageView icon, @NonNull TextView nameText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.circleDownloadButton = circleDownloadButton;
    this.downloadButton = downloadButton;
    this.grayDownloadText = grayDownloadText;
    this.downloadContainer = downloadContainer;
    this.descriptionText = descriptionText;
    this.descriptionIcon = descriptionIcon;
    this.gameSizeText = gameSizeText;
    this.icon = icon;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadButtonBinding bind(@NonNull View rootView) {
    // Holds the ID last tried, so after a break it names exactly the view that was not found.
    int id;
    // Each failed lookup breaks out of this block to the error path below; reaching the return
    // inside the block is the only way to succeed.
    missingId: {
      id = R.id.btn_circle_download;
      CircleProgressView circleDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (circleDownloadButton == null) {
        break missingId;
      }

      id = R.id.btn_download;
      ProgressView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.btn_gray_download;
      TextView grayDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (grayDownloadText == null) {
        break missingId;
      }

      id = R.id.container_download;
      LinearLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.desc_icon;
      ImageView descriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (descriptionIcon == null) {
        break missingId;
      }

      id = R.id.game_size;
      TextView gameSizeText = ViewBindings.findChildViewById(rootView, id);
      if (gameSizeText == null) {
        break missingId;
      }

      // The icon and time IDs come from a second R class, so the layout's views for these two must
      // carry those IDs to be found.
      id = com.mobile.auth.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = com.mobile.auth.R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when all children were found.
      return new DownloadButtonBinding((ConstraintLayout) rootView, circleDownloadButton,
          downloadButton, grayDownloadText, downloadContainer, descriptionText, descriptionIcon,
          gameSizeText, icon, nameText, timeText);
    }
    // getResourceName yields a full name of the form package:id/entry, so a missing btn_download
    // gives a message ending in id/btn_download; an ID with no resource name makes this call throw
    // NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
