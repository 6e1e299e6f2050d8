/*
 * Holds the views of a game row for data binding, along with the nullable Game that the generated
 * subclass draws into them. The constructor takes the eleven views in a fixed order that the
 * subclass's mapping must match, because the fields are assigned by position. inflate goes through
 * the default binding component, so app-wide binding adapters apply, and it returns whichever
 * binding class the mapper registers for item_game.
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

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

import app.model2.Game;

/**
 * Data-binding base of item_game (GameListItemBinding is its class in the mapper): a game row with
 * its icon, name, open-server time, tags, player count, welfare tags and discount label.
 */
public abstract class ItemGameBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final DiscountTagView discountTagView;
    @NonNull
    public final GameIconView gameIconView;
    @NonNull
    public final LinearLayout llGameDescription;
    @NonNull
    public final LinearLayout llGamePlayerCount;
    @NonNull
    public final WelfareTagsLayout llWelfareTags;
    @NonNull
    public final SuperTextView tvGameName;
    @NonNull
    public final TextView tvGameOpenServerTime;
    @NonNull
    public final TextView tvGamePlayerCount;
    @NonNull
    public final TextView tvGameTags;
    @NonNull
    public final View viewDividerGameTags;

    /**
     * Null is an accepted value for setGame, so mGame is null before any game is set and again
     * after a null is passed.
     */
    @Nullable
    protected Game mGame;

    protected ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, DiscountTagView discountTagView, GameIconView gameIconView,
            LinearLayout llGameDescription, LinearLayout llGamePlayerCount, WelfareTagsLayout llWelfareTags,
            SuperTextView tvGameName, TextView tvGameOpenServerTime, TextView tvGamePlayerCount,
            TextView tvGameTags, View viewDividerGameTags) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.discountTagView = discountTagView;
        this.gameIconView = gameIconView;
        this.llGameDescription = llGameDescription;
        this.llGamePlayerCount = llGamePlayerCount;
        this.llWelfareTags = llWelfareTags;
        this.tvGameName = tvGameName;
        this.tvGameOpenServerTime = tvGameOpenServerTime;
        this.tvGamePlayerCount = tvGamePlayerCount;
        this.tvGameTags = tvGameTags;
        this.viewDividerGameTags = viewDividerGameTags;
    }

    /**
     * Each call replaces the game the row shows; the actual view updates happen in the subclass's
     * bindings.
     */
    public abstract void setGame(@Nullable Game game);

    @NonNull
    public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The cast holds only while the mapper's class for R.layout.item_game extends
        // ItemGameBinding; otherwise it throws a ClassCastException here.
        return (ItemGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
