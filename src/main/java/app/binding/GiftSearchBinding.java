/*
 * Binds a LinearLayout root that holds a search bar and an included list into typed fields. Both
 * inflate overloads inflate without attaching, add the root to the parent only on request, and
 * then call bind. bind finds the four required children in order and wraps piece_list in its own
 * PieceListBinding. It then returns a complete binding or throws, naming the first id that was not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the fragment_dorsania_list layout. All fields are non-null once bind returns.
 */
public final class GiftSearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final PieceListBinding pieceList;

  /**
   * Reached only from bind, after every lookup has succeeded, so the arguments are not checked
   * again.
   */
  private GiftSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerSearch, @NonNull EditText etSearch,
      @NonNull ImageView ivSearch, @NonNull PieceListBinding pieceList) {
    this.rootView = rootView;
    this.containerSearch = containerSearch;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.pieceList = pieceList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back unattached, and the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind. attachToParent
    // true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_dorsania_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A view of the wrong type under one of these ids throws ClassCastException rather than the
    // missing-view error, since the casts are unchecked.
    missingId: {
      id = R.id.container_search;
      ConstraintLayout containerSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.piece_list;
      View pieceList = ViewBindings.findChildViewById(rootView, id);
      if (pieceList == null) {
        break missingId;
      }
      // Builds the nested binding only after its root child is found, exposing the included
      // layout's views through pieceList.
      PieceListBinding binding_pieceList = PieceListBinding.bind(pieceList);

      return new GiftSearchBinding((LinearLayout) rootView, containerSearch, etSearch, ivSearch,
          binding_pieceList);
    }
    // getResourceName converts the numeric id to its full resource name for the message, so a
    // missing et_search is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
