/*
 * Declares the data-binding holder for a game list item, exposing its icon, discount tag, welfare
 * tags, label, name, description, extra text and divider as public final views. A concrete
 * subclass binds a Game through setGame, and callers obtain instances through the static inflate
 * methods.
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

public abstract class ItemBankuaiGameBinding extends ViewDataBinding {
    /**
     * Protected so that a concrete subclass can keep the Game it binds.
     */
    protected Game mGame;
    public final LinearLayout contentContainer;
    public final DiscountTagView discountTag;
    public final GameIconView gameIcon;
    public final LinearLayout infoContainer;
    public final LinearLayout tagsContainer;
    public final WelfareTagsLayout welfareTags;
    public final SuperTextView tvLabel;
    public final TextView tvGameName;
    public final TextView tvDesc;
    public final TextView tvExtra;
    public final View divider;

    /**
     * Views arrive already located in the layout; this constructor only stores them, after passing
     * localFieldCount to ViewDataBinding.
     */
    protected ItemBankuaiGameBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout contentContainer, DiscountTagView discountTag, GameIconView gameIcon,
            LinearLayout infoContainer, LinearLayout tagsContainer, WelfareTagsLayout welfareTags,
            SuperTextView tvLabel, TextView tvGameName, TextView tvDesc, TextView tvExtra, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.discountTag = discountTag;
        this.gameIcon = gameIcon;
        this.infoContainer = infoContainer;
        this.tagsContainer = tagsContainer;
        this.welfareTags = welfareTags;
        this.tvLabel = tvLabel;
        this.tvGameName = tvGameName;
        this.tvDesc = tvDesc;
        this.tvExtra = tvExtra;
        this.divider = divider;
    }

    public static ItemBankuaiGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBankuaiGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Inflates item_bankuai_game and casts the binding attached to it; root and attachToRoot
        // are passed straight through.
        return (ItemBankuaiGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bankuai_game, root,
                attachToRoot, component);
    }

    public abstract void setGame(Game game);
}
