/*
 * Declares the views of a game item and the Game that a subclass binds through setGame. The views
 * are a root layout, a discount tag, an icon, a tag container, a welfare tag layout, and name,
 * marquee and price texts. The constructor only stores the views that the subclass passes in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model2.Game;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.MarqueeTextView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;

public abstract class ItemGameBinding2 extends ViewDataBinding {

    public final DiscountTagView discountTag;
    public final GameIconView iconView;
    public final MarqueeTextView marqueeView;
    public final CustomPainSizeTextView nameView;
    public final CustomPainSizeTextView priceView;
    public final LinearLayout root;
    public final LinearLayout tagsContainer;
    public final WelfareTagsLayout llWelfareTags;

    /**
     * Written by the subclass's setGame. getGame returns null until then.
     */
    protected Game game;

    protected ItemGameBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, DiscountTagView discountTag, GameIconView iconView, LinearLayout tagsContainer, WelfareTagsLayout welfareTags, CustomPainSizeTextView nameView, MarqueeTextView marqueeView, CustomPainSizeTextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.discountTag = discountTag;
        this.iconView = iconView;
        this.tagsContainer = tagsContainer;
        // The welfareTags parameter is stored under the field name llWelfareTags.
        this.llWelfareTags = welfareTags;
        this.nameView = nameView;
        this.marqueeView = marqueeView;
        this.priceView = priceView;
    }

    public Game getGame() {
        return this.game;
    }

    public abstract void setGame(Game game);
}
