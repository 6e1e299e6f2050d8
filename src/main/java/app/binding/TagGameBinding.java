/*
 * Abstract data binding for the fragment_tag_game layout. It exposes the filter controls, the type
 * and game labels, a loading view, the included error piece, the list and the refresh container.
 * bind attaches to an already inflated view through the data binding library, and a subclass
 * supplies the binding work.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.GameFilterView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.gh.zqzs.common.widget.text.SuperCheckedTextView;

public abstract class TagGameBinding extends ViewDataBinding {
  public final SuperCheckedTextView checkedFilter;

  public final GameFilterView gameFilter;

  public final LoadingView pgListLoading;

  public final PieceListErrorBinding pieceListError;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swiperefresh;

  public final TextView tvSelectGame;

  public final TextView tvType;

  public final ConstraintLayout layoutBottom;

  public final ConstraintLayout layoutTop;

  /**
   * Views arrive in constructor order, starting with layoutTop, which differs from the field
   * order, so a subclass must match this list.
   */
  protected TagGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutTop, SuperCheckedTextView checkedFilter, GameFilterView gameFilter,
      ConstraintLayout layoutBottom, TextView tvSelectGame, TextView tvType, LoadingView pgListLoading,
      PieceListErrorBinding pieceListError, RecyclerView recyclerView,
      SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.checkedFilter = checkedFilter;
    this.gameFilter = gameFilter;
    this.layoutBottom = layoutBottom;
    this.tvSelectGame = tvSelectGame;
    this.tvType = tvType;
    this.pgListLoading = pgListLoading;
    this.pieceListError = pieceListError;
    this.recyclerView = recyclerView;
    this.swiperefresh = swiperefresh;
  }

  public static TagGameBinding bind(View view) {
    // Uses the default binding component, for callers that have none of their own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagGameBinding bind(View view, Object component) {
    // Binds the view against the fragment_tag_game layout and casts the result to this type.
    return (TagGameBinding) bind(component, view, R.layout.fragment_tag_game);
  }
}
