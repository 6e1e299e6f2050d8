/*
 * Declares the abstract data-binding base for a download list row. It holds typed references to
 * the progress indicators, status and size texts, the containers, and a nested
 * PieceGameIconBinding. It also keeps the DownloadEntity the row displays. This class has no
 * inflate or bind method, so a concrete subclass built by the data-binding runtime must supply the
 * instance and its setEntity.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.download.DownloadEntity;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

public abstract class DownloadItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout containerDownload;

  /**
   * Unlike the view fields, this is a nested binding for an included layout, so its own views are
   * reached through it.
   */
  @NonNull
  public final PieceGameIconBinding downloadButton;

  @NonNull
  public final ShrinkWrapLinearLayout shrinkLayout;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvSize;

  /**
   * The entity the row was last given. It is protected, so only subclasses and code in this
   * package read or write it.
   */
  protected DownloadEntity mEntity;

  protected DownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView circleProgress, ImageView icon, ProgressView progressView,
      RelativeLayout container, LinearLayout containerDownload, PieceGameIconBinding downloadButton,
      ShrinkWrapLinearLayout shrinkLayout, TextView tvSpeed, TextView tvStatus, TextView tvName,
      TextView tvPercent, TextView tvSize) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.icon = icon;
    this.progressView = progressView;
    this.container = container;
    this.containerDownload = containerDownload;
    this.downloadButton = downloadButton;
    this.shrinkLayout = shrinkLayout;
    this.tvSpeed = tvSpeed;
    this.tvStatus = tvStatus;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvSize = tvSize;
  }

  /**
   * Implementations store the entity and schedule the row's views to rebind from it. Null is
   * accepted.
   */
  public abstract void setEntity(@Nullable DownloadEntity entity);
}
