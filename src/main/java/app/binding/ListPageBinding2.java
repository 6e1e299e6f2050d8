/*
 * Holds the views of the comment list page. topBar and errorView are included bindings rather than
 * views, so their own views are reached through them. No variable or setter is declared here, so
 * subclasses decide what, if anything, is bound.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

/**
 * Abstract data-binding base for fragment_my_comment_list: a head bar, a refreshable list, its
 * loading view and the included error piece.
 */
public abstract class ListPageBinding2 extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final CommentHeadItemBinding topBar;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PieceListErrorBinding errorView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This SwipeRefreshLayout is the project's own widget class, as its import shows, not the
   * AndroidX one.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected ListPageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootContainer, CommentHeadItemBinding topBar, LoadingView loadingView,
      PieceListErrorBinding errorView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.topBar = topBar;
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
