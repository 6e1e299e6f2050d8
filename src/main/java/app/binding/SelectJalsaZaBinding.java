/*
 * View binding for fragment_select_mini_account on a FrameLayout root. It exposes a search box and
 * its container, a loading view, an included error layout bound as PieceListErrorBinding, a
 * RecyclerView, a swipe-refresh container and a hint text. bind resolves seven ids in a fixed
 * order and stops at the first missing one, throwing NullPointerException with that id's resource
 * name. inflate only inflates and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class SelectJalsaZaBinding {
  private final FrameLayout rootView;

  public final EditText etSearch;

  public final LoadingView pgListLoading;

  public final PieceListErrorBinding pieceListError;

  public final RecyclerView recyclerview;

  public final LinearLayout searchView;

  public final SwipeRefreshLayout swiperefresh;

  public final TextView tvHint;

  private SelectJalsaZaBinding(final FrameLayout rootView,
      final EditText etSearch, final LoadingView pgListLoading,
      final PieceListErrorBinding pieceListError,
      final RecyclerView recyclerview, final LinearLayout searchView,
      final SwipeRefreshLayout swiperefresh, final TextView tvHint) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.pgListLoading = pgListLoading;
    this.pieceListError = pieceListError;
    this.recyclerview = recyclerview;
    this.searchView = searchView;
    this.swiperefresh = swiperefresh;
    this.tvHint = tvHint;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout params.
   */
  public static SelectJalsaZaBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectJalsaZaBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for layout params during inflation; the addView below does any
    // attaching, and it needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_select_mini_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectJalsaZaBinding bind(final View rootView) {
    int id;
    // id is reassigned before each lookup, so a break still names the view that failed; a missing
    // recyclerview, for example, reports its own id after the first three were found.
    missingId: {
      id = R.id.et_search;
      final EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.pg_list_loading;
      final LoadingView pgListLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (pgListLoading == null) {
        break missingId;
      }

      id = R.id.piece_list_error;
      // Found as a plain View because it is the root of an included layout; only once found is it
      // wrapped by PieceListErrorBinding.bind.
      final View pieceListError = ViewBindings.findChildViewById(rootView, id);
      if (pieceListError == null) {
        break missingId;
      }
      final PieceListErrorBinding binding_pieceListError = PieceListErrorBinding.bind(pieceListError);

      id = R.id.recyclerview;
      final RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_view;
      final LinearLayout searchView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      // This is the project's own SwipeRefreshLayout class, per the import, not the AndroidX one.
      final SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      final TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Every cast here, including the root to FrameLayout, is unchecked, so a type mismatch
      // raises ClassCastException instead of the missing-view error.
      return new SelectJalsaZaBinding((FrameLayout) rootView, etSearch, pgListLoading, binding_pieceListError, recyclerview, searchView, swiperefresh, tvHint);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned partially bound: any absent view ends here with an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
