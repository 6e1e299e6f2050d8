/*
 * Abstract data-binding base for a screen with a CoordinatorLayout, a SwipeRefreshLayout around a
 * RecyclerView, a LoadingView and an ImageView. It also exposes two included layouts as their own
 * binding objects, declares no variables, and only stores what a subclass passes in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public abstract class SwipeRefreshBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A binding object, not a view; the included layout's views are reached through its fields.
   */
  @NonNull
  public final CommentHeadItemBinding toolbar;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Also a nested binding for an included layout.
   */
  @NonNull
  public final PieceListErrorBinding itemLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Each argument is stored unchanged in the order given; the subclass that builds this from
   * mapped slots decides which view fills which field.
   */
  protected SwipeRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, CoordinatorLayout coordinatorLayout, CommentHeadItemBinding toolbar,
      LoadingView loadingView, PieceListErrorBinding itemLoading, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.loadingView = loadingView;
    this.itemLoading = itemLoading;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
