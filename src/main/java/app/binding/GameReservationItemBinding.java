/*
 * Holds the views of the item_game_for_reservation_dialog layout: a select image, a game icon view
 * and two text views under a ConstraintLayout root. inflate creates the item and passes it to
 * bind. bind finds each child by id and builds the holder only if all four exist; otherwise it
 * throws and names the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.game.GameIconView;

public final class GameReservationItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView cbSelect;

  public final GameIconView gameIconView;

  public final TextView tvGameName;

  public final TextView tvStatus;

  private GameReservationItemBinding(ConstraintLayout rootView, ImageView cbSelect,
      GameIconView gameIconView, TextView tvGameName, TextView tvStatus) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.gameIconView = gameIconView;
    this.tvGameName = tvGameName;
    this.tvStatus = tvStatus;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GameReservationItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent supplies layout params. The view is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_for_reservation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GameReservationItemBinding bind(View rootView) {
    int id;
    // The first failed lookup breaks out with id set to that view's id, which the message after
    // the block uses.
    missingId: {
      id = R.id.cb_select;
      ImageView cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.game_icon_view;
      GameIconView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item root is not a ConstraintLayout.
      return new GameReservationItemBinding((ConstraintLayout) rootView, cbSelect, gameIconView,
          tvGameName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
