/*
 * Base type for a game card that exposes the card's views as public fields and holds the Game
 * shown in the card. Subclasses implement setGame; getGame returns whatever has been stored in
 * mGame.
 */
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

public abstract class GameCardBinding extends ViewDataBinding {

    /**
     * Stays null until a subclass stores a game in it.
     */
    protected Game mGame;
    public final DiscountTagView discountTag;
    public final GameIconView gameIconView;
    public final ImageView ivArrow;
    public final LinearLayout llGamePlayerCount;
    public final LinearLayout llGameDescription;
    public final LinearLayout llTags;
    public final SuperTextView tvShowDetail;
    public final TextView tvGamePlayerCount2;
    public final TextView tvStatus;
    public final TextView tvGameTags;
    public final TextView tvGamePlayerCount;
    public final View viewDividerGameTags;
    public final WelfareTagsLayout llWelfareTags;

    /**
     * Constructor parameters are not paired with fields by name: llLabels1 fills
     * llGameDescription, llDetail1 fills llGamePlayerCount, tvWelfare1 fills tvGamePlayerCount,
     * tvPrice1 fills tvGamePlayerCount2, and tvSubtitle1 fills tvGameTags. Check the assignments
     * below before reordering arguments.
     */
    protected GameCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTags1, DiscountTagView discountTag1, GameIconView gameIcon1, ImageView ivArrow1, LinearLayout llLabels1, LinearLayout llDetail1, WelfareTagsLayout welfareTags1, SuperTextView tvShowDetail1, TextView tvWelfare1, TextView tvPrice1, TextView tvSubtitle1, TextView tvStatus1, View viewDivider1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTags = llTags1;
        this.discountTag = discountTag1;
        this.gameIconView = gameIcon1;
        this.ivArrow = ivArrow1;
        this.llGameDescription = llLabels1;
        this.llGamePlayerCount = llDetail1;
        this.llWelfareTags = welfareTags1;
        this.tvShowDetail = tvShowDetail1;
        this.tvGamePlayerCount = tvWelfare1;
        this.tvGamePlayerCount2 = tvPrice1;
        this.tvGameTags = tvSubtitle1;
        this.tvStatus = tvStatus1;
        this.viewDividerGameTags = viewDivider1;
    }

    /**
     * Implementations decide how the game reaches mGame and the views.
     */
    public abstract void setGame(Game game);

  /**
   * Returns the stored field as is and does no rebinding.
   */
  public Game getGame() {
    return mGame;
  }
}
