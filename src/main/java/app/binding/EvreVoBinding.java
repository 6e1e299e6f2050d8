/*
 * Defines a view-binding holder for the fragment_bravimex_wall screen. Its root is a
 * RelativeLayout holding a search button and an included list. inflate creates the tree and passes
 * it to bind. bind looks up the button and the include's root, then wraps the include in its own
 * PieceListBinding, so callers reach the list's views through pieceList. If a required view is
 * missing, bind throws a NullPointerException that names the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;

/**
 * Holds typed references to fragment_bravimex_wall, including a nested binding for its included list.
 */
public final class EvreVoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final PieceListBinding pieceList;

  private EvreVoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSearch,
      @NonNull PieceListBinding pieceList) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.pieceList = pieceList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvreVoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params in the XML are not
    // applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvreVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand afterward so that bind always receives the layout's own root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bravimex_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvreVoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_search_game;
      ImageView btnSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.piece_list;
      // The include's root is found as a plain View and then passed to PieceListBinding.bind to
      // get its typed children.
      View pieceList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pieceList == null) {
        break missingId;
      }
      PieceListBinding binding_pieceList = PieceListBinding.bind(pieceList);

      return new EvreVoBinding((RelativeLayout) rootView, btnSearch, binding_pieceList);
    }
    // Reached only through a break, with id naming whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
