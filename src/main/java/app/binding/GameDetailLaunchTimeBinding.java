/*
 * Binds the views of the item_game_detail_launch_time layout after it has been inflated straight
 * into a parent the caller supplies. inflate adds the layout's views to parent and then binds
 * parent itself, so rootView is the parent, not a view this layout created. bind looks up seven
 * children by id in order and throws a NullPointerException naming the first missing id. Otherwise
 * the private constructor receives all seven, so every public field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.text.SuperTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class GameDetailLaunchTimeBinding {
  /**
   * The view bind was given; after inflate this is the parent ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView playText;

  @NonNull
  public final SuperTextView playLabel;

  @NonNull
  public final SuperTextView launchTimeText;

  @NonNull
  public final SuperTextView reserveText;

  @NonNull
  public final ViewFlipper noticeFlipper;

  private GameDetailLaunchTimeBinding(@NonNull View rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout noticeLayout,
      @NonNull TextView playText, @NonNull SuperTextView playLabel,
      @NonNull SuperTextView launchTimeText, @NonNull SuperTextView reserveText,
      @NonNull ViewFlipper noticeFlipper) {
    this.rootView = rootView;
    this.container = container;
    this.noticeLayout = noticeLayout;
    this.playText = playText;
    this.playLabel = playLabel;
    this.launchTimeText = launchTimeText;
    this.reserveText = reserveText;
    this.noticeFlipper = noticeFlipper;
  }

  /**
   * parent is required because the views are attached to it at once; this class offers no way to
   * inflate without attaching.
   */
  @NonNull
  public static GameDetailLaunchTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is "parent", before anything
    // is inflated.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the new views to parent because parent is non-null.
    inflater.inflate(R.layout.item_game_detail_launch_time, parent);
    // Binds against parent, since the inflated content now sits among its children.
    return bind(parent);
  }

  @NonNull
  public static GameDetailLaunchTimeBinding bind(@NonNull View rootView) {
    int id;
    // The return is reached only after all seven lookups come back non-null; the first null breaks
    // out with id still set to that lookup's id.
    missingId: {
      id = R.id.cl_game_relieved_play;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.tv_game_relieved_play;
      TextView playText = ViewBindings.findChildViewById(rootView, id);
      if (playText == null) {
        break missingId;
      }

      id = R.id.tv_game_relieved_play_label;
      SuperTextView playLabel = ViewBindings.findChildViewById(rootView, id);
      if (playLabel == null) {
        break missingId;
      }

      id = R.id.tv_launch_time;
      SuperTextView launchTimeText = ViewBindings.findChildViewById(rootView, id);
      if (launchTimeText == null) {
        break missingId;
      }

      id = R.id.tv_reserve;
      SuperTextView reserveText = ViewBindings.findChildViewById(rootView, id);
      if (reserveText == null) {
        break missingId;
      }

      id = R.id.view_flipper_notice;
      ViewFlipper noticeFlipper = ViewBindings.findChildViewById(rootView, id);
      if (noticeFlipper == null) {
        break missingId;
      }

      return new GameDetailLaunchTimeBinding(rootView, container, noticeLayout, playText, playLabel,
          launchTimeText, reserveText, noticeFlipper);
    }
    // For example, if view_flipper_notice is absent, id holds R.id.view_flipper_notice and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
