/*
 * Holds references for a refreshable list screen: a root RelativeLayout, an empty-state container
 * and text, a LoadingView, a nested PieceListErrorBinding, a RecyclerView and a
 * SwipeRefreshLayout. It binds no data of its own.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public abstract class ListContentBinding extends ViewDataBinding {
    public final LinearLayout emptyContainer;

    public final TextView emptyText;

    public final PieceListErrorBinding errorBinding;

    public final LoadingView loadingView;

    public final RecyclerView recyclerView;

    public final RelativeLayout root;

    public final SwipeRefreshLayout swipeRefresh;

    protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RelativeLayout root, LinearLayout emptyContainer, LoadingView loadingView,
                                 PieceListErrorBinding errorBinding, RecyclerView recyclerView,
                                 SwipeRefreshLayout swipeRefresh, TextView emptyText) {
        // The error piece is held as its own binding rather than a view, so its views are reached
        // through errorBinding. emptyText is passed last here even though it is declared second.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.emptyContainer = emptyContainer;
        this.loadingView = loadingView;
        this.errorBinding = errorBinding;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
    }
}
