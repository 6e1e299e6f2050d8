/*
 * Holds the views of the change-game points page, from the game header down to the refreshable
 * gift list, plus the GameInfo shown in the header. inflate creates the binding through
 * DataBindingUtil without a parent. The constructor stores views and included bindings the
 * subclass has already found. The subclass implements setViewModel, and getViewModel reads back
 * the protected viewModel field they share.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.GameInfo;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

/**
 * Base of the binding of fragment_change_game_exchange_dorsania (ChangeGamePointBinding): the game
 * header, the user's change-game points and the gift list, with the game as its view model.
 */
public abstract class ChangePointBaseBinding extends ViewDataBinding {

    public final ConstraintLayout clGameInfo;
    public final ItemGameIconBinding2 gameIcon;
    public final ImageView ivGameArrow;
    public final LinearLayout llGameDesc;
    public final ShrinkWrapLinearLayout llGameName;
    public final LoadingView pgListLoading;
    /**
     * Binding of an included error piece, not a plain view, so its own views are reached through
     * this object.
     */
    public final PieceListErrorBinding errorView;
    public final RecyclerView recyclerview;
    public final SwipeRefreshLayout swiperefresh;
    public final TextView pointLabelText;
    public final CustomPainSizeTextView pointText;
    public final TextView tvTags;
    public final CustomPainSizeTextView helpText;
    public final CustomPainSizeTextView tvGameName;
    /**
     * No method in this class writes it, so getViewModel returns null until a subclass assigns it.
     */
    protected GameInfo viewModel;

    /**
     * gameIcon and errorView arrive as bindings of included layouts. The remaining arguments are
     * views assigned in the same order. localFieldCount sizes ViewDataBinding's table of observed
     * fields.
     */
    protected ChangePointBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     ConstraintLayout clGameInfo, ItemGameIconBinding2 gameIcon, ImageView ivGameArrow,
                                     LinearLayout llGameDesc, ShrinkWrapLinearLayout llGameName, LoadingView pgListLoading,
                                     PieceListErrorBinding errorView, RecyclerView recyclerview, SwipeRefreshLayout swiperefresh,
                                     TextView pointLabelText, CustomPainSizeTextView pointText, TextView tvTags,
                                     CustomPainSizeTextView helpText, CustomPainSizeTextView tvGameName) {
        super(bindingComponent, root, localFieldCount);
        this.clGameInfo = clGameInfo;
        this.gameIcon = gameIcon;
        this.ivGameArrow = ivGameArrow;
        this.llGameDesc = llGameDesc;
        this.llGameName = llGameName;
        this.pgListLoading = pgListLoading;
        this.errorView = errorView;
        this.recyclerview = recyclerview;
        this.swiperefresh = swiperefresh;
        this.pointLabelText = pointLabelText;
        this.pointText = pointText;
        this.tvTags = tvTags;
        this.helpText = helpText;
        this.tvGameName = tvGameName;
    }

    /**
     * Implemented by the subclass. This base only stores nothing and returns viewModel.
     */
    public abstract void setViewModel(GameInfo viewModel);

    public GameInfo getViewModel() {
        return viewModel;
    }

    /**
     * With no parent, the layout_ params of the page's root are ignored until the caller adds it
     * to a container. The result type is inferred, so a layout mapped to another binding class
     * throws ClassCastException.
     */
    public static ChangePointBaseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_change_game_exchange_dorsania, null, false);
    }
}
