/*
 * View-binding holder for the fragment_search_game_for_bravimex layout: an EditText with two
 * ImageViews and a search TextView, a history section built from a FlexboxLayout inside a
 * LimitHeightLinearLayout, a played-games RecyclerView, and an included layout wrapped in its own
 * PieceListBinding. Both inflate overloads end in bind. bind looks up thirteen children by id in a
 * fixed order, stops at the first one absent and throws naming it; otherwise it passes all views
 * to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LimitHeightLinearLayout;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentSearchGameBinding {
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ConstraintLayout historyTitleContainer;

  @NonNull
  public final LinearLayout defaultContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView historyClear;

  @NonNull
  public final FlexboxLayout historyFlex;

  /**
   * Custom container type from the app's widget package; its cast in bind requires the layout to
   * declare that exact class at history_flex_container.
   */
  @NonNull
  public final LimitHeightLinearLayout historyFlexContainer;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  /**
   * A nested binding rather than a view: bind wraps the included layout's root in
   * PieceListBinding, so its children are reached through this object.
   */
  @NonNull
  public final PieceListBinding pieceList;

  @NonNull
  public final RecyclerView playedGameList;

  @NonNull
  public final TextView playedGameTitle;

  /**
   * The root is kept private and read through getRoot. bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  private FragmentSearchGameBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch,
      @NonNull ConstraintLayout historyTitleContainer, @NonNull LinearLayout defaultContainer,
      @NonNull EditText etSearch, @NonNull TextView historyClear, @NonNull FlexboxLayout historyFlex,
      @NonNull LimitHeightLinearLayout historyFlexContainer, @NonNull TextView historyTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull PieceListBinding pieceList,
      @NonNull RecyclerView playedGameList, @NonNull TextView playedGameTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.historyTitleContainer = historyTitleContainer;
    this.defaultContainer = defaultContainer;
    this.etSearch = etSearch;
    this.historyClear = historyClear;
    this.historyFlex = historyFlex;
    this.historyFlexContainer = historyFlexContainer;
    this.historyTitle = historyTitle;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.pieceList = pieceList;
    this.playedGameList = playedGameList;
    this.playedGameTitle = playedGameTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is created detached and the
    // layout parameters on its root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens below, so bind always receives the new
    // root itself. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_game_for_bravimex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchGameBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so the error after the block names the one that failed.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in this
      // sequence is reported.
      id = R.id.btn_search;
      TextView btnSearch = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.container_history_title;
      ConstraintLayout historyTitleContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (historyTitleContainer == null) {
        break missingId;
      }

      id = R.id.container_search_default;
      LinearLayout defaultContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (defaultContainer == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.history_clear;
      TextView historyClear = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (historyClear == null) {
        break missingId;
      }

      id = R.id.history_flex;
      FlexboxLayout historyFlex = (FlexboxLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (historyFlex == null) {
        break missingId;
      }

      id = R.id.history_flex_container;
      LimitHeightLinearLayout historyFlexContainer = (LimitHeightLinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (historyFlexContainer == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // Only presence is checked here. The included view is then passed to PieceListBinding.bind,
      // which resolves its own children.
      id = R.id.piece_list;
      View pieceList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pieceList == null) {
        break missingId;
      }
      PieceListBinding binding_pieceList = PieceListBinding.bind(pieceList);

      id = R.id.played_game_list;
      RecyclerView playedGameList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (playedGameList == null) {
        break missingId;
      }

      id = R.id.played_game_title;
      TextView playedGameTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (playedGameTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new FragmentSearchGameBinding((LinearLayout) rootView, btnSearch,
          historyTitleContainer, defaultContainer, etSearch, historyClear, historyFlex,
          historyFlexContainer, historyTitle, ivBack, ivClear, binding_pieceList, playedGameList,
          playedGameTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message, so a missing
    // et_search is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
