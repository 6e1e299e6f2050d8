/*
 * Abstract data-binding base that holds ten views of a header layout as final fields. It has no
 * inflate or bind methods of its own, so a concrete subclass supplies the views through the
 * protected constructor and does the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CircleImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters do not follow field order, so callers must match this sequence: containerLayout,
   * divider, avatar, icon, container, then the text views tvName, tvSubtitle, tvTime, tvCount and
   * tvTag.
   */
  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, View divider, CircleImageView avatar, ImageView icon,
      RelativeLayout container, TextView tvName, TextView tvSubtitle, TextView tvTime,
      TextView tvCount, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.divider = divider;
    this.avatar = avatar;
    this.icon = icon;
    this.container = container;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvCount = tvCount;
    this.tvTag = tvTag;
  }
}
