/*
 * Gives typed access to the main screen's views: four checkable icons, a LinearLayout container,
 * five checkable containers, four Lottie animations, a red-dot view, the container of the me tab
 * and the view pager. inflate builds activity_main and hands the root to bind. bind looks up each
 * child by ID in a fixed order and throws on the first one missing, naming it. The root itself
 * must be a RelativeLayout and is exposed twice, through getRoot and as rootContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.beieryouxi.zqyxh.R;
import com.fenvifen.view.CheckableImageView;
import com.fenvifen.view.CheckableLinearLayout;
import com.gh.zqzs.common.widget.ControllableViewPager;

import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding {
  @NonNull
  public final CheckableImageView checkIvCoin;

  @NonNull
  public final CheckableImageView checkIvGame;

  @NonNull
  public final CheckableImageView checkIvHome;

  @NonNull
  public final CheckableImageView checkIvMe;

  @NonNull
  public final LinearLayout checkableContainer;

  @NonNull
  public final CheckableLinearLayout checkableContainerGame;

  @NonNull
  public final CheckableLinearLayout checkableContainerHome;

  @NonNull
  public final CheckableLinearLayout checkableContainerMe;

  @NonNull
  public final CheckableLinearLayout checkableContainerZalnoTor;

  @NonNull
  public final CheckableLinearLayout checkableContainerTrade;

  @NonNull
  public final RelativeLayout containerMe;

  @NonNull
  public final LottieAnimationView lottieGame;

  @NonNull
  public final LottieAnimationView lottieHome;

  @NonNull
  public final LottieAnimationView lottieMe;

  @NonNull
  public final LottieAnimationView lottieZalnoTor;

  /**
   * Same object as rootContainer; bind assigns both from the root passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final View viewRedPoint;

  @NonNull
  public final ControllableViewPager viewPager;

  private MainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckableImageView checkIvCoin, @NonNull CheckableImageView checkIvGame,
      @NonNull CheckableImageView checkIvHome, @NonNull CheckableImageView checkIvMe,
      @NonNull LinearLayout checkableContainer,
      @NonNull CheckableLinearLayout checkableContainerGame,
      @NonNull CheckableLinearLayout checkableContainerHome,
      @NonNull CheckableLinearLayout checkableContainerMe,
      @NonNull CheckableLinearLayout checkableContainerZalnoTor,
      @NonNull CheckableLinearLayout checkableContainerTrade,
      @NonNull RelativeLayout containerMe, @NonNull LottieAnimationView lottieGame,
      @NonNull LottieAnimationView lottieHome, @NonNull LottieAnimationView lottieMe,
      @NonNull LottieAnimationView lottieZalnoTor,
      @NonNull RelativeLayout rootContainer, @NonNull View viewRedPoint,
      @NonNull ControllableViewPager viewPager) {
    this.rootView = rootView;
    this.checkIvCoin = checkIvCoin;
    this.checkIvGame = checkIvGame;
    this.checkIvHome = checkIvHome;
    this.checkIvMe = checkIvMe;
    this.checkableContainer = checkableContainer;
    this.checkableContainerGame = checkableContainerGame;
    this.checkableContainerHome = checkableContainerHome;
    this.checkableContainerMe = checkableContainerMe;
    this.checkableContainerZalnoTor = checkableContainerZalnoTor;
    this.checkableContainerTrade = checkableContainerTrade;
    this.containerMe = containerMe;
    this.lottieGame = lottieGame;
    this.lottieHome = lottieHome;
    this.lottieMe = lottieMe;
    this.lottieZalnoTor = lottieZalnoTor;
    this.rootContainer = rootContainer;
    this.viewRedPoint = viewRedPoint;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new layout root rather than the parent, which
    // is what bind needs; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attaching is requested the root is added by hand, which needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor call and falls to the error path, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.check_iv_coin;
      CheckableImageView checkIvCoin = ViewBindings.findChildViewById(rootView, id);
      if (checkIvCoin == null) {
        break missingId;
      }

      id = R.id.check_iv_game;
      CheckableImageView checkIvGame = ViewBindings.findChildViewById(rootView, id);
      if (checkIvGame == null) {
        break missingId;
      }

      id = R.id.check_iv_home;
      CheckableImageView checkIvHome = ViewBindings.findChildViewById(rootView, id);
      if (checkIvHome == null) {
        break missingId;
      }

      id = R.id.check_iv_me;
      CheckableImageView checkIvMe = ViewBindings.findChildViewById(rootView, id);
      if (checkIvMe == null) {
        break missingId;
      }

      // checkableContainer only has to be a LinearLayout, while the five tab containers after it
      // must be CheckableLinearLayout; the generic result is cast on assignment, so a view of the
      // wrong type throws ClassCastException.
      id = R.id.checkable_container;
      LinearLayout checkableContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkableContainer == null) {
        break missingId;
      }

      id = R.id.checkable_container_game;
      CheckableLinearLayout checkableContainerGame = ViewBindings.findChildViewById(rootView, id);
      if (checkableContainerGame == null) {
        break missingId;
      }

      id = R.id.checkable_container_home;
      CheckableLinearLayout checkableContainerHome = ViewBindings.findChildViewById(rootView, id);
      if (checkableContainerHome == null) {
        break missingId;
      }

      id = R.id.checkable_container_me;
      CheckableLinearLayout checkableContainerMe = ViewBindings.findChildViewById(rootView, id);
      if (checkableContainerMe == null) {
        break missingId;
      }

      // The field checkableContainerZalnoTor is bound to
      // checkable_container_recycling_transaction, and lottieZalnoTor below is bound to
      // lottie_recycling_transaction.
      id = R.id.checkable_container_recycling_transaction;
      CheckableLinearLayout checkableContainerZalnoTor = ViewBindings.findChildViewById(rootView, id);
      if (checkableContainerZalnoTor == null) {
        break missingId;
      }

      id = R.id.checkable_container_trade;
      CheckableLinearLayout checkableContainerTrade = ViewBindings.findChildViewById(rootView, id);
      if (checkableContainerTrade == null) {
        break missingId;
      }

      id = R.id.container_me;
      RelativeLayout containerMe = ViewBindings.findChildViewById(rootView, id);
      if (containerMe == null) {
        break missingId;
      }

      id = R.id.lottie_game;
      LottieAnimationView lottieGame = ViewBindings.findChildViewById(rootView, id);
      if (lottieGame == null) {
        break missingId;
      }

      id = R.id.lottie_home;
      LottieAnimationView lottieHome = ViewBindings.findChildViewById(rootView, id);
      if (lottieHome == null) {
        break missingId;
      }

      id = R.id.lottie_me;
      LottieAnimationView lottieMe = ViewBindings.findChildViewById(rootView, id);
      if (lottieMe == null) {
        break missingId;
      }

      id = R.id.lottie_recycling_transaction;
      LottieAnimationView lottieZalnoTor = ViewBindings.findChildViewById(rootView, id);
      if (lottieZalnoTor == null) {
        break missingId;
      }

      // No lookup happens here: the root view itself is the container, so this step can fail with
      // ClassCastException but never with a missing ID.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.view_red_point;
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ControllableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every required view was found, so no field is null.
      return new MainActivityBinding((RelativeLayout) rootView, checkIvCoin, checkIvGame,
          checkIvHome, checkIvMe, checkableContainer, checkableContainerGame,
          checkableContainerHome, checkableContainerMe, checkableContainerZalnoTor,
          checkableContainerTrade, containerMe, lottieGame, lottieHome, lottieMe,
          lottieZalnoTor, rootContainer, viewRedPoint, viewPager);
    }
    // A layout without view_red_point, for example, yields a NullPointerException whose message
    // ends in id/view_red_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
