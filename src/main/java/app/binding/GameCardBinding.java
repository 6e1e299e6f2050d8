package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model2.Game;

import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

/**
 * Base binding for a game card; it holds the view references and leaves setGame to the subclass
 * that fills them.
 */
public abstract class GameCardBinding extends ViewDataBinding {

    protected Game mGame;
    public final DiscountTagView discountTag;
    public final GameIconView gameIcon;
    public final ImageView ivArrow;
    public final LinearLayout llDetail;
    public final LinearLayout llLabels;
    public final LinearLayout llTags;
    public final SuperTextView tvShowDetail;
    public final TextView tvPrice;
    public final TextView tvStatus;
    public final TextView tvSubtitle;
    public final TextView tvWelfare;
    public final View viewDivider;
    public final WelfareTagsLayout welfareTags;

    /**
     * The parameter order differs from the field order, so subclasses must pass views in this
     * exact sequence.
     */
    protected GameCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTags1, DiscountTagView discountTag1, GameIconView gameIcon1, ImageView ivArrow1, LinearLayout llLabels1, LinearLayout llDetail1, WelfareTagsLayout welfareTags1, SuperTextView tvShowDetail1, TextView tvWelfare1, TextView tvPrice1, TextView tvSubtitle1, TextView tvStatus1, View viewDivider1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTags = llTags1;
        this.discountTag = discountTag1;
        this.gameIcon = gameIcon1;
        this.ivArrow = ivArrow1;
        this.llLabels = llLabels1;
        this.llDetail = llDetail1;
        this.welfareTags = welfareTags1;
        this.tvShowDetail = tvShowDetail1;
        this.tvWelfare = tvWelfare1;
        this.tvPrice = tvPrice1;
        this.tvSubtitle = tvSubtitle1;
        this.tvStatus = tvStatus1;
        this.viewDivider = viewDivider1;
    }

    /**
     * Implementations store the game and schedule a rebind.
     */
    public abstract void setGame(Game game);
}
