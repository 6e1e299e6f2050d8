/*
 * View binding for a horizontal game item. inflate builds the layout, and bind looks up the icon
 * view and the name text by ID. If one is absent, bind throws a NullPointerException that names
 * the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.game.GameIconView;

public final class ItemHorizontalGameBinding {
  private final RelativeLayout rootView;

  public final GameIconView gameIconView;

  public final CustomPainSizeTextView tvName;

  private ItemHorizontalGameBinding(RelativeLayout rootView, GameIconView gameIconView,
      CustomPainSizeTextView tvName) {
    this.rootView = rootView;
    this.gameIconView = gameIconView;
    this.tvName = tvName;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemHorizontalGameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so the returned root is the item view itself;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_horizontal_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHorizontalGameBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.game_icon_view;
      GameIconView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomPainSizeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type fails with
      // ClassCastException.
      return new ItemHorizontalGameBinding((RelativeLayout) rootView, gameIconView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
