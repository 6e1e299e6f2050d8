/*
 * Finds the views of the fragment_buy_account layout by id and keeps them as final fields, with no
 * data expressions or view model. inflate creates the layout and hands the root to bind. bind
 * looks up every required child, binds the included error piece through PieceListErrorBinding, and
 * builds the holder only when every lookup succeeds. A missing id ends the lookup with a
 * NullPointerException that names that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public final class BuyAccountBinding {
  /**
   * The root view, exposed only through getRoot.
   */
  private final RelativeLayout rootView;

  public final LinearLayout changeType;

  public final ImageView clearSelectedGame;

  /**
   * Same object as rootView, kept as a public field.
   */
  public final RelativeLayout rootContainer;

  public final View divider;

  public final ImageView ivArrow;

  public final LoadingView pgListLoading;

  public final PieceListErrorBinding pieceListError;

  public final RecyclerView recyclerView;

  public final LinearLayout selectType;

  public final SwipeRefreshLayout swiperefresh;

  public final TextView tvSelectGame;

  public final TextView tvType;

  private BuyAccountBinding(RelativeLayout rootView, LinearLayout changeType,
      ImageView clearSelectedGame, RelativeLayout rootContainer, View divider, ImageView ivArrow,
      LoadingView pgListLoading, PieceListErrorBinding pieceListError, RecyclerView recyclerView,
      LinearLayout selectType, SwipeRefreshLayout swiperefresh, TextView tvSelectGame,
      TextView tvType) {
    this.rootView = rootView;
    this.changeType = changeType;
    this.clearSelectedGame = clearSelectedGame;
    this.rootContainer = rootContainer;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.pgListLoading = pgListLoading;
    this.pieceListError = pieceListError;
    this.recyclerView = recyclerView;
    this.selectType = selectType;
    this.swiperefresh = swiperefresh;
    this.tvSelectGame = tvSelectGame;
    this.tvType = tvType;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BuyAccountBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the view is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static BuyAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the parent can still supply layout params. The view is
    // added below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_buy_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuyAccountBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching. The first null result breaks out of this
    // block with id still naming the missing view, and the code after the block reports it.
    missingId: {
      id = R.id.change_type;
      LinearLayout changeType = ViewBindings.findChildViewById(rootView, id);
      if (changeType == null) {
        break missingId;
      }

      id = R.id.clear_selected_game;
      ImageView clearSelectedGame = ViewBindings.findChildViewById(rootView, id);
      if (clearSelectedGame == null) {
        break missingId;
      }

      // The root itself is cast, so bind throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.pg_list_loading;
      LoadingView pgListLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgListLoading == null) {
        break missingId;
      }

      id = R.id.piece_list_error;
      View pieceListError = ViewBindings.findChildViewById(rootView, id);
      if (pieceListError == null) {
        break missingId;
      }
      // The included layout's own bind runs on the found view and can throw for its own missing
      // children.
      PieceListErrorBinding binding_pieceListError = PieceListErrorBinding.bind(pieceListError);

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_type;
      LinearLayout selectType = ViewBindings.findChildViewById(rootView, id);
      if (selectType == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.tv_select_game;
      TextView tvSelectGame = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGame == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new BuyAccountBinding((RelativeLayout) rootView, changeType, clearSelectedGame,
          rootContainer, divider, ivArrow, pgListLoading, binding_pieceListError, recyclerView,
          selectType, swiperefresh, tvSelectGame, tvType);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
