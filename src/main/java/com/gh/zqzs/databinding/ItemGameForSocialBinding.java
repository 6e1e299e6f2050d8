/*
 * Defines the base binding for a game row used in a social list. It keeps the root layout, the
 * download container, the icon and the name view as public fields, and holds the bindable game. A
 * subclass implements setGame to store the game and bind it.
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

public abstract class ItemGameForSocialBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlRootView;
    @NonNull
    public final LinearLayout containerDownload;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final CustomPainSizeTextView tvGameName;
    @Bindable
    protected Game game;

    /**
     * Views arrive by position, so this parameter order is what the subclass's casts must match.
     */
    protected ItemGameForSocialBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircleProgressView btnCircleDownload, ProgressView btnDownload, TextView btnGrayDownload
            , RelativeLayout rlRootView, LinearLayout containerDownload, ImageView ivIcon
            , CustomPainSizeTextView tvGameName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlRootView = rlRootView;
        this.containerDownload = containerDownload;
        this.ivIcon = ivIcon;
        this.tvGameName = tvGameName;
    }

    public abstract void setGame(@Nullable Game game);
}
