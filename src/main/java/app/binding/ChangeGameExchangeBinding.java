/*
 * Declares the typed view fields for a data-binding screen with a refreshable list, a loading
 * view, an included error binding, and header and footer texts; a concrete subclass supplies the
 * views through the protected constructor. Three of the views are exposed under two field names
 * each, and both names point to the same object. The static inflate methods build the binding
 * through ViewDataBinding.inflateInternal with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CircleImageView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public abstract class ChangeGameExchangeBinding extends ViewDataBinding {

    public final CircleImageView circleImage;


    /**
     * Same object as circleImage; the constructor assigns both from one argument.
     */
    public final CircleImageView ivAvatar;

    public final LoadingView loadingView;

    public final PieceListErrorBinding pieceListError;

    public final RecyclerView recyclerView;


    /**
     * Same RecyclerView as recyclerView, exposed under a second name.
     */
    public final RecyclerView recyclerview;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView headerText;

    public final TextView subtitleText;


    /**
     * Same TextView as subtitleText.
     */
    public final TextView tvChangeGamePointNumber;

    public final TextView footerText;

    protected ChangeGameExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView circleImage, LoadingView loadingView, PieceListErrorBinding pieceListError
        , RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView headerText
        , TextView subtitleText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleImage = circleImage;
        this.ivAvatar = circleImage;
        this.loadingView = loadingView;
        this.pieceListError = pieceListError;
        this.recyclerView = recyclerView;
        this.recyclerview = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.tvChangeGamePointNumber = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Uses DataBindingUtil's default binding component, then delegates to the two-argument
     * overload.
     */
    public static ChangeGameExchangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChangeGameExchangeBinding inflate(LayoutInflater inflater,
                                                    Object bindingComponent) {
        // Passes a null parent and attachToParent false, so the root comes back detached; the cast
        // holds only when the binding created for this layout is a ChangeGameExchangeBinding.
        return (ChangeGameExchangeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_game_v8_exchange, null, false, bindingComponent);
    }
}
