/*
 * Holds public final references to the views of a row that shows one Game, plus the bindable game
 * value. getGame reads that value, and setGame is left abstract for a subclass to store it and
 * rebind.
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
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.data.Game;

public abstract class ItemNewGameBinding extends ViewDataBinding {
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CustomPainSizeTextView priceText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final CustomPainSizeTextView discountPriceText;
    @NonNull
    public final TextView progressText;
    /**
     * This is null until setGame is called, so getGame may return null.
     */
    @Bindable
    protected Game game;

    /**
     * Receives twelve views in a fixed order that the subclass's constructor call must match
     * exactly. A swap between two views of the same class would still compile.
     */
    protected ItemNewGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircleProgressView circleProgressView, ProgressView progressView, TextView tvCountDown
            , RelativeLayout rootLayout, LinearLayout infoLayout, ImageView iconView, LinearLayout buttonLayout
            , TextView titleText, CustomPainSizeTextView priceText, TextView tagText, CustomPainSizeTextView discountPriceText, TextView progressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.rootLayout = rootLayout;
        this.infoLayout = infoLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.priceText = priceText;
        this.tagText = tagText;
        this.discountPriceText = discountPriceText;
        this.progressText = progressText;
    }

    /**
     * Returns the stored value without reading any view.
     */
    @Nullable
    public Game getGame() {
        return game;
    }

    public abstract void setGame(@Nullable Game game);

}
