/*
 * Declares the typed view references and a Game holder for the item_game_list row. The binding
 * logic is left to a subclass that implements setViewModel. The static inflate methods inflate
 * that layout through the data binding library and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

import app.model2.Game;

public abstract class GameListItemBinding2 extends ViewDataBinding {
    public final LinearLayout container;
    public final DiscountTagView discountTag;
    public final GameIconView gameIcon;
    public final LinearLayout infoLayout;
    public final WelfareTagsLayout llWelfareTags;
    public final TextView titleText;
    public final TextView tvGamePlayerCount;
    public final SuperTextView tagText;

    protected Game viewModel;

    /**
     * Two parameters are stored under other names: welfareTags goes to llWelfareTags and sizeText
     * to tvGamePlayerCount. Subclasses must pass views in this parameter order.
     */
    protected GameListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, DiscountTagView discountTag, GameIconView gameIcon, LinearLayout infoLayout, WelfareTagsLayout welfareTags, TextView titleText, TextView sizeText, SuperTextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.discountTag = discountTag;
        this.gameIcon = gameIcon;
        this.infoLayout = infoLayout;
        this.llWelfareTags = welfareTags;
        this.titleText = titleText;
        this.tvGamePlayerCount = sizeText;
        this.tagText = tagText;
    }

    public abstract void setViewModel(Game viewModel);

    public static GameListItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameListItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (GameListItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_list, root, attachToRoot, component);
    }

  /**
   * Returns whatever a subclass last stored in viewModel. It is null until a subclass assigns it.
   */
  public Game getViewModel() {
    return viewModel;
  }
}
