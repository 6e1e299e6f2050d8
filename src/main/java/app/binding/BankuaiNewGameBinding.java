/*
 * Defines a view-binding holder for the item_bankuai_new_game row. It gives typed, non-null
 * references to the root ConstraintLayout and ten of its child views. inflate builds the view tree
 * and hands its root to bind. bind finds each child by id in a fixed order, stops at the first one
 * that is missing, and reports that id by name in a NullPointerException. A binding is returned
 * only when every lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

public final class BankuaiNewGameBinding {
  /**
   * The root view and the public container field are the same object, because bind passes rootView
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DiscountTagView discountLabelView;

  @NonNull
  public final GameIconView gameIconView;

  @NonNull
  public final LinearLayout llGameDescription;

  @NonNull
  public final LinearLayout llGameWelfareTags;

  @NonNull
  public final WelfareTagsLayout llWelfareTags;

  /**
   * Filled from the constructor parameter tvGameLaunchTime, which bind looks up under
   * R.id.tv_game_maybe_launch_time.
   */
  @NonNull
  public final TextView tvGameMaybeLaunchTime;

  @NonNull
  public final SuperTextView tvGameName;

  @NonNull
  public final TextView tvGamePlayerCount;

  @NonNull
  public final TextView tvGameTags;

  @NonNull
  public final View viewDividerGameTags;

  private BankuaiNewGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull DiscountTagView discountLabelView,
      @NonNull GameIconView gameIconView, @NonNull LinearLayout llGameDescription,
      @NonNull LinearLayout llGameWelfareTags, @NonNull WelfareTagsLayout llWelfareTags,
      @NonNull TextView tvGameLaunchTime, @NonNull SuperTextView tvGameName,
      @NonNull TextView tvGamePlayerCount, @NonNull TextView tvGameTags,
      @NonNull View viewDividerGameTags) {
    this.rootView = rootView;
    this.container = container;
    this.discountLabelView = discountLabelView;
    this.gameIconView = gameIconView;
    this.llGameDescription = llGameDescription;
    this.llGameWelfareTags = llGameWelfareTags;
    this.llWelfareTags = llWelfareTags;
    this.tvGameMaybeLaunchTime = tvGameLaunchTime;
    this.tvGameName = tvGameName;
    this.tvGamePlayerCount = tvGamePlayerCount;
    this.tvGameTags = tvGameTags;
    this.viewDividerGameTags = viewDividerGameTags;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankuaiNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so bind receives the inflated
    // root rather than the parent. When attachToParent is true, parent must be non-null for
    // addView to be called.
    View root = inflater.inflate(R.layout.item_bankuai_new_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankuaiNewGameBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below, with id still holding the lookup that failed.
    missingId: {
      // The root itself serves as the container and is cast without a lookup, so a root of another
      // type fails here with a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.discount_label_view;
      DiscountTagView discountLabelView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (discountLabelView == null) {
        break missingId;
      }

      id = R.id.game_icon_view;
      GameIconView gameIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.ll_game_description;
      LinearLayout llGameDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llGameDescription == null) {
        break missingId;
      }

      id = R.id.ll_game_welfare_tags;
      LinearLayout llGameWelfareTags = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llGameWelfareTags == null) {
        break missingId;
      }

      id = R.id.ll_welfare_tags;
      WelfareTagsLayout llWelfareTags = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llWelfareTags == null) {
        break missingId;
      }

      id = R.id.tv_game_maybe_launch_time;
      TextView tvGameLaunchTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGameLaunchTime == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      SuperTextView tvGameName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_player_count;
      TextView tvGamePlayerCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGamePlayerCount == null) {
        break missingId;
      }

      id = R.id.tv_game_tags;
      TextView tvGameTags = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGameTags == null) {
        break missingId;
      }

      id = R.id.view_divider_game_tags;
      View viewDividerGameTags = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewDividerGameTags == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so getRoot() and container
      // return the same view.
      return new BankuaiNewGameBinding((ConstraintLayout) rootView, container, discountLabelView,
          gameIconView, llGameDescription, llGameWelfareTags, llWelfareTags, tvGameLaunchTime,
          tvGameName, tvGamePlayerCount, tvGameTags, viewDividerGameTags);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // package:id/tv_game_name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
