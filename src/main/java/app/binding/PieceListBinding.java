/*
 * Abstract data binding for the piece_list layout, holding its container, loading view, included
 * error binding, recycler view and swipe refresh view. Subclasses pass the mapped views into the
 * constructor, while the static bind methods return the binding for a view that is already
 * inflated.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public abstract class PieceListBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final LoadingView loadingView;
    public final PieceListErrorBinding errorView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    protected PieceListBinding(Object _bindingComponent,
                               View _root,
                               int _localFieldCount,
                               RelativeLayout container,
                               LoadingView loadingView,
                               PieceListErrorBinding errorView,
                               RecyclerView recyclerView,
                               SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public static PieceListBinding bind(View view) {
        // Uses the default binding component from DataBindingUtil, which is null unless one has
        // been set there.
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PieceListBinding bindWith(View view, Object component) {
        // The cast throws ClassCastException if the binding found for the view is not a
        // PieceListBinding.
        return (PieceListBinding) ViewDataBinding.bind(component, view, R.layout.piece_list);
    }
}
