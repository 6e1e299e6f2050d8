/*
 * Holds references to a horizontal game list: a RecyclerView, a "more" text and a title text. bind
 * looks up the three children by ID and throws if any is missing. inflate puts the layout into the
 * parent and binds against that parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.text.SuperTextView;

import java.util.Objects;

public final class HorizontalGamesBinding {
  private final View rootView;

  public final RecyclerView rvGames;

  public final SuperTextView tvMore;

  public final SuperTextView tvTitle;

  private HorizontalGamesBinding(View rootView, RecyclerView rvGames,
      SuperTextView tvMore, SuperTextView tvTitle) {
    this.rootView = rootView;
    this.rvGames = rvGames;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  /**
   * Lookups run in the order list, more, title. The first missing one stops the search.
   */
  public static HorizontalGamesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_games;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.tv_more;
      SuperTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SuperTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HorizontalGamesBinding(rootView, rvGames, tvMore, tvTitle);
    }
    // The message names the resource that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HorizontalGamesBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent throws NullPointerException with the message "parent" before inflation.
    Objects.requireNonNull(parent, "parent");
    // inflated straight into the parent, which then serves as the root
    inflater.inflate(R.layout.item_game_detail_horizontal_games, parent);
    // The binding's root is the parent itself, so lookups search the parent's whole subtree.
    return bind(parent);
  }
}
