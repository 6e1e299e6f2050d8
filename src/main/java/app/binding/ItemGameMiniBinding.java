/*
 * Holds the views of a compact game list item and the Game shown in it, for concrete subclasses
 * that implement setGameItem. The inflate overloads inflate the item_game_mini layout through the
 * data-binding framework and cast the result to this type. The binding class registered for that
 * layout must therefore extend this one. getGameItem returns whatever value mGameItem currently
 * holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

import app.model2.Game;

public abstract class ItemGameMiniBinding extends ViewDataBinding {

    public final ConstraintLayout clContainer;
    public final FrameLayout flRecommendIntro;
    public final GameIconView gameIcon;
    public final ImageView ivRankNumber;
    public final LinearLayout llGameDescription;
    public final ConstraintLayout llGameInfo;
    public final LinearLayout llGamePlayerCount;
    public final WelfareTagsLayout llWelfareTags;
    public final TextView tvGamePlayerCount;
    public final TextView tvGamePlayerCount2;
    public final TextView tvGameTags;
    public final TextView tvRankNumber;
    public final TextView tvRecommendIntro;
    public final SuperTextView tvButton;
    public final View viewDividerGameTags;
    /**
     * Null until assigned, since nothing in this class sets it.
     */
    protected Game mGameItem;

    /**
     * Views are matched by position, not by name. For example, the ninth view parameter, tvName,
     * becomes tvGamePlayerCount, and tvDesc becomes tvRankNumber, so callers must keep this order.
     */
    protected ItemGameMiniBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , FrameLayout flTag
        , GameIconView gameIcon
        , ImageView ivArrow
        , LinearLayout layoutTags
        , ConstraintLayout layoutBadge
        , LinearLayout layoutPrice
        , WelfareTagsLayout welfareTags
        , TextView tvName
        , TextView tvSize
        , TextView tvTag
        , TextView tvDesc
        , TextView tvPrice
        , SuperTextView tvButton
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = rootLayout;
        this.flRecommendIntro = flTag;
        this.gameIcon = gameIcon;
        this.ivRankNumber = ivArrow;
        this.llGameDescription = layoutTags;
        this.llGameInfo = layoutBadge;
        this.llGamePlayerCount = layoutPrice;
        this.llWelfareTags = welfareTags;
        this.tvGamePlayerCount = tvName;
        this.tvGamePlayerCount2 = tvSize;
        this.tvGameTags = tvTag;
        this.tvRankNumber = tvDesc;
        this.tvRecommendIntro = tvPrice;
        this.tvButton = tvButton;
        this.viewDividerGameTags = divider;
    }

    public abstract void setGameItem(Game gameItem);


    public static ItemGameMiniBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGameMiniBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal returns a ViewDataBinding, so if the layout's binding is not an
        // ItemGameMiniBinding this cast throws ClassCastException. attachToRoot behaves as in
        // LayoutInflater.inflate.
        return (ItemGameMiniBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_game_mini, root, attachToRoot, bindingComponent);
    }

  public Game getGameItem() {
    return mGameItem;
  }
}
