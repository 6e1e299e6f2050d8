/*
 * Gives a ranking list's game row typed access to its eleven views and holds the Game they show;
 * setGame is implemented by a subclass. It lacks reservedCountlayout and tagsText from
 * ItemRankGameBinding, so code written for that row cannot be reused here unchanged.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.data.Game;

/**
 * Base type for the ranking list's game row: the views with ids and the bound game.
 */
public abstract class ItemRankingGameBinding extends ViewDataBinding {

    @NonNull
    public final CircleProgressView btnCircleDownload;
    @NonNull
    public final ProgressView btnDownload;
    /**
     * A plain TextView, distinct from the CircleProgressView and ProgressView above.
     */
    @NonNull
    public final TextView btnGrayDownload;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final LinearLayout containerDownload;
    @NonNull
    public final LinearLayout containerLeft;
    @NonNull
    public final ImageView ivCover;
    /**
     * An ImageView, separate from the tvRank TextView below; each must be set on its own.
     */
    @NonNull
    public final ImageView ivRank;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView nameText;
    /**
     * No m prefix here; getGame returns this field, which stays null until assigned.
     */
    @Bindable
    protected Game game;

    /**
     * Eleven views arrive in a fixed order; containerDownload, containerLeft and tagLayout are all
     * LinearLayouts, so a subclass that swaps them still compiles.
     */
    protected ItemRankingGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircleProgressView btnCircleDownload, ProgressView btnDownload, TextView btnGrayDownload
            , RelativeLayout container, LinearLayout containerDownload, LinearLayout containerLeft
            , ImageView ivCover, ImageView ivRank, LinearLayout tagLayout, TextView tvRank, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCircleDownload = btnCircleDownload;
        this.btnDownload = btnDownload;
        this.btnGrayDownload = btnGrayDownload;
        this.container = container;
        this.containerDownload = containerDownload;
        this.containerLeft = containerLeft;
        this.ivCover = ivCover;
        this.ivRank = ivRank;
        this.tagLayout = tagLayout;
        this.tvRank = tvRank;
        this.nameText = nameText;
    }

    public abstract void setGame(@Nullable Game game);

    public Game getGame() {
        return game;
    }
}
