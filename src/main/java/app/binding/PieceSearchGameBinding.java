/*
 * Declares the abstract data-binding base for the piece_search_game layout, holding its nine typed
 * views and the Game view model. The concrete subclass implements setViewModel. The inflate
 * overloads route through ViewDataBinding.inflateInternal, using the default binding component
 * when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.Game;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

public abstract class PieceSearchGameBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout searchContainer;

    @NonNull
    public final DiscountTagView discountTag;

    @NonNull
    public final GameIconView gameIcon;

    @NonNull
    public final ShrinkWrapLinearLayout shrinkContainer;

    @NonNull
    public final LinearLayout tagsContainer;

    @NonNull
    public final WelfareTagsLayout llWelfareTags;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvGamePlayerCount;

    @NonNull
    public final CustomPainSizeTextView priceText;

    /**
     * Stays null until the subclass's setViewModel stores a value; getViewModel returns it
     * unchanged.
     */
    protected Game mViewModel;

    /**
     * The parameters titleText and subtitleText are stored as tvDesc and tvGamePlayerCount.
     */
    protected PieceSearchGameBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout searchContainer, DiscountTagView discountTag, GameIconView gameIcon, ShrinkWrapLinearLayout shrinkContainer, LinearLayout tagsContainer, WelfareTagsLayout welfareTags, TextView titleText, TextView subtitleText, CustomPainSizeTextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchContainer = searchContainer;
        this.discountTag = discountTag;
        this.gameIcon = gameIcon;
        this.shrinkContainer = shrinkContainer;
        this.tagsContainer = tagsContainer;
        this.llWelfareTags = welfareTags;
        this.tvDesc = titleText;
        this.tvGamePlayerCount = subtitleText;
        this.priceText = priceText;
    }

    public abstract void setViewModel(@Nullable Game viewModel);

    /**
     * Uses DataBindingUtil's default component, so adapters registered through a custom component
     * are not used here.
     */
    @NonNull
    public static PieceSearchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PieceSearchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds as long as the piece_search_game layout produces a binding of this type.
        return (PieceSearchGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.piece_search_game, root, attachToRoot, component);
    }

  /**
   * Returns whatever was last stored, or null before any view model is set.
   */
  public Game getViewModel() {
    return mViewModel;
  }
}
