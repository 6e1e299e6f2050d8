/*
 * Defines the base binding for a game row variant that exposes a download text button, the root
 * layout, the icon, and the intro and name text views, along with the bindable game. A subclass
 * implements setGame and performs the binding.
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

import com.gh.zqzs.data.Game;

public abstract class ItemGameForBravimexBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnDownload;
    @NonNull
    public final RelativeLayout rlRootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvGameIntro;
    @NonNull
    public final TextView tvGameName;
    @Bindable
    protected Game game;

    /**
     * Views are passed by position, so this parameter list defines the order that the subclass's
     * casts must follow.
     */
    protected ItemGameForBravimexBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnDownload, RelativeLayout rlRootView, ImageView ivIcon
            , LinearLayout tagLayout, LinearLayout reservedCountlayout, TextView tvGameIntro
            , TextView tvGameName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.rlRootView = rlRootView;
        this.ivIcon = ivIcon;
        this.tvGameIntro = tvGameIntro;
        this.tvGameName = tvGameName;
    }

    public abstract void setGame(@Nullable Game game);

    /**
     * Returns the game last stored by setGame, or null before any call.
     */
    @Nullable
    public Game getGame() {
        return game;
    }
}
