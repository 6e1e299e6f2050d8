/*
 * Defines the base binding for a game list row. It exposes public final view references that
 * callers use directly, and holds the bindable game value. A subclass implements setGame and
 * performs the actual binding of game fields to these views.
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

public abstract class ItemGameBinding extends ViewDataBinding {

    @NonNull
    public final ProgressView btnDownload;
    @NonNull
    public final RelativeLayout rlRootView;
    @NonNull
    public final LinearLayout containerDownload;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final LinearLayout reservedCountlayout;
    @NonNull
    public final CustomPainSizeTextView gameIntroView;
    @NonNull
    public final CustomPainSizeTextView gameNameView;
    @Bindable
    protected Game game;

    /**
     * Views arrive by position, so this parameter order is the contract that the subclass's casts
     * must follow.
     */
    protected ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircleProgressView btnCircleDownload, ProgressView btnDownload, TextView btnGrayDownload
            , RelativeLayout rlRootView, LinearLayout containerDownload, ImageView ivIcon
            , LinearLayout tagLayout, LinearLayout reservedCountlayout, CustomPainSizeTextView gameIntroView
            , CustomPainSizeTextView gameNameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.rlRootView = rlRootView;
        this.containerDownload = containerDownload;
        this.ivIcon = ivIcon;
        this.tagLayout = tagLayout;
        this.reservedCountlayout = reservedCountlayout;
        this.gameIntroView = gameIntroView;
        this.gameNameView = gameNameView;
    }

    public abstract void setGame(@Nullable Game game);

  /**
   * Returns the last value passed to setGame, or null before any call.
   */
  public Game getGame() {
    return game;
  }
}
