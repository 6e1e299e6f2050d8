/*
 * Wraps an already inflated mission-item view and exposes its seven children as typed fields. bind
 * is the only entry point: it looks up each child by ID in a fixed order and throws
 * NullPointerException naming the first missing one. There is no inflate helper here, so the
 * caller must inflate the layout first.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.StrokeTextView;
import androidx.viewbinding.ViewBindings;

public final class MissionItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dayTitleTv;

  @NonNull
  public final ConstraintLayout finishMissionContainer;

  @NonNull
  public final ImageView finishIcon;

  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final ConstraintLayout signMissionContainer;

  @NonNull
  public final StrokeTextView finishTv;

  @NonNull
  public final StrokeTextView scoreTv;

  /**
   * The parameters use shorter container names than the fields; the finish and sign containers
   * reach finishMissionContainer and signMissionContainer by position.
   */
  private MissionItemBinding(@NonNull FrameLayout rootView, @NonNull TextView dayTitleTv,
      @NonNull ConstraintLayout finishContainer, @NonNull ImageView finishIcon,
      @NonNull ImageView scoreIcon, @NonNull ConstraintLayout signContainer,
      @NonNull StrokeTextView finishTv, @NonNull StrokeTextView scoreTv) {
    this.rootView = rootView;
    this.dayTitleTv = dayTitleTv;
    this.finishMissionContainer = finishContainer;
    this.finishIcon = finishIcon;
    this.scoreIcon = scoreIcon;
    this.signMissionContainer = signContainer;
    this.finishTv = finishTv;
    this.scoreTv = scoreTv;
  }

  @NonNull
  public static MissionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup. Because id is set before each search, it
    // still holds the missing view's ID when control reaches the throw below. When all seven views
    // are present, the block returns and the throw is never reached.
    missingId: {
      id = R.id.day_title;
      TextView dayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTitleTv == null) {
        break missingId;
      }

      id = R.id.finish_mission_container;
      ConstraintLayout finishContainer = ViewBindings.findChildViewById(rootView, id);
      if (finishContainer == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView finishIcon = ViewBindings.findChildViewById(rootView, id);
      if (finishIcon == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView scoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (scoreIcon == null) {
        break missingId;
      }

      id = R.id.sign_mission_container;
      ConstraintLayout signContainer = ViewBindings.findChildViewById(rootView, id);
      if (signContainer == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      StrokeTextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.tv_score;
      StrokeTextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      // Casting the root to FrameLayout fails with ClassCastException if the layout's root is of
      // any other type.
      return new MissionItemBinding((FrameLayout) rootView, dayTitleTv, finishContainer, finishIcon,
          scoreIcon, signContainer, finishTv, scoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
