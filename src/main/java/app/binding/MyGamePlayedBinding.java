/*
 * Binds the fourteen child views of the played-game row under a ConstraintLayout root. These
 * include download controls, progress widgets, a sub-account list and the title texts. inflate
 * creates item_mygame_played and passes the new root to bind. bind looks up each required id in
 * turn and constructs the holder only if all of them are found; otherwise it throws, naming the
 * first missing view. The holder carries only view references and no other state, so one holder
 * corresponds to one inflated row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

public final class MyGamePlayedBinding {
  /**
   * Bound to R.id.btn_circle_download, so the field name does not match the layout id.
   */
  public final CircleProgressView circleProgress;

  /**
   * Bound to R.id.btn_download.
   */
  public final ProgressView downloadProgress;

  public final GameIconView gameIconView;

  /**
   * Bound to R.id.btn_gray_download.
   */
  public final TextView grayDownloadText;

  public final ImageView ivCheck;

  /**
   * Bound to R.id.cl_game_info. It is a ConstraintLayout inside the root and is separate from
   * getRoot().
   */
  public final ConstraintLayout gameInfoLayout;

  /**
   * Bound to R.id.container_download; the constructor parameter filling it is named
   * downloadContainer.
   */
  public final LinearLayout containerDownload;

  public final LinearLayout llMore;

  /**
   * Bound to R.id.rv_sub_account.
   */
  public final RecyclerView subAccountList;

  public final ShrinkWrapLinearLayout gameNameLayout;

  /**
   * Bound to R.id.tv_game_played_duration.
   */
  public final TextView playedDurationText;

  public final CustomPainSizeTextView titleText;

  public final TextView tvTitleVersionSuffix;

  private final ConstraintLayout rootView;

  /**
   * The parameter order follows the id order used in bind, not the field order. Several parameter
   * names also differ from the fields they fill: checkIcon, moreContainer and
   * titleVersionSuffixText.
   */
  private MyGamePlayedBinding(ConstraintLayout rootView,
      CircleProgressView circleProgress, ProgressView downloadProgress,
      TextView grayDownloadText, ConstraintLayout gameInfoLayout,
      LinearLayout downloadContainer, GameIconView gameIconView,
      ImageView checkIcon, ShrinkWrapLinearLayout gameNameLayout,
      LinearLayout moreContainer, RecyclerView subAccountList,
      TextView playedDurationText, CustomPainSizeTextView titleText,
      TextView titleVersionSuffixText) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.downloadProgress = downloadProgress;
    this.grayDownloadText = grayDownloadText;
    this.gameInfoLayout = gameInfoLayout;
    this.containerDownload = downloadContainer;
    this.gameIconView = gameIconView;
    this.ivCheck = checkIcon;
    this.gameNameLayout = gameNameLayout;
    this.llMore = moreContainer;
    this.subAccountList = subAccountList;
    this.playedDurationText = playedDurationText;
    this.titleText = titleText;
    this.tvTitleVersionSuffix = titleVersionSuffixText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MyGamePlayedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the row the parent's layout params and returns
    // the row itself. addView attaches it only when requested.
    View root = inflater.inflate(R.layout.item_mygame_played, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyGamePlayedBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Fourteen lookups run in id order, and the first null breaks out with id still naming that
    // view. For example, if ll_more is absent, the checks stop there, rv_sub_account and the later
    // ids are never looked up, and the exception names ll_more.
    missingId: {
      id = R.id.btn_circle_download;
      CircleProgressView circleProgress = (CircleProgressView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.btn_download;
      ProgressView downloadProgress = (ProgressView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.btn_gray_download;
      TextView grayDownloadText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (grayDownloadText == null) {
        break missingId;
      }

      id = R.id.cl_game_info;
      // A view of the wrong class under this id fails the cast with ClassCastException, not with
      // the missing-view exception.
      ConstraintLayout gameInfoLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gameInfoLayout == null) {
        break missingId;
      }

      id = R.id.container_download;
      LinearLayout downloadContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.game_icon_view;
      GameIconView gameIconView = (GameIconView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView checkIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.ll_game_name;
      ShrinkWrapLinearLayout gameNameLayout = (ShrinkWrapLinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gameNameLayout == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout moreContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.rv_sub_account;
      RecyclerView subAccountList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subAccountList == null) {
        break missingId;
      }

      id = R.id.tv_game_played_duration;
      TextView playedDurationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (playedDurationText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomPainSizeTextView titleText = (CustomPainSizeTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title_version_suffix;
      TextView titleVersionSuffixText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleVersionSuffixText == null) {
        break missingId;
      }

      // All fourteen views are non-null here. The root cast requires the layout's top element to
      // be a ConstraintLayout.
      return new MyGamePlayedBinding((ConstraintLayout) rootView, circleProgress, downloadProgress,
          grayDownloadText, gameInfoLayout, downloadContainer, gameIconView, checkIcon,
          gameNameLayout, moreContainer, subAccountList, playedDurationText, titleText,
          titleVersionSuffixText);
    }
    // Resolves the id left by the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
