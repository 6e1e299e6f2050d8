/*
 * Holds the two views of the game info dialog layout, a RecyclerView list and a divider, under a
 * ConstraintLayout root. inflate creates dialog_game_info_detail and passes the new root to bind.
 * bind resolves both children in order and throws, naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;

public final class GameInfoDetailDialogBinding {
  public final RecyclerView gameInfoList;

  public final View dividerView;

  private final ConstraintLayout rootView;

  private GameInfoDetailDialogBinding(ConstraintLayout rootView,
      RecyclerView gameInfoList, View dividerView) {
    this.rootView = rootView;
    this.gameInfoList = gameInfoList;
    this.dividerView = dividerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GameInfoDetailDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root the parent's layout params. Attaching
    // happens through addView, only when requested.
    View root = inflater.inflate(R.layout.dialog_game_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GameInfoDetailDialogBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // rv_game_infos is checked first, so if both views are missing the exception names that one.
    missingId: {
      id = R.id.rv_game_infos;
      RecyclerView gameInfoList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gameInfoList == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, and the root must be a ConstraintLayout for this
      // cast to hold.
      return new GameInfoDetailDialogBinding((ConstraintLayout) rootView, gameInfoList,
          dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
