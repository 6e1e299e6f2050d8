/*
 * Declares the abstract view-holder binding for the gift-pack layout, with ten views as public
 * final fields and the game and dorsania variables as protected fields. A concrete subclass passes
 * the inflated views to the protected constructor and implements both setters. The getters return
 * the protected fields as they stand, so they give null until a subclass writes them.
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

import at.blogc.android.views.ExpandableTextView;

import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.data.Game;
import com.gh.zqzs.data.Dorsania;

/**
 * Base binding for the gift-pack screen with two bindable variables, game and dorsania.
 */
public abstract class FragmentDorsaniaBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final TextView progressGrayView;
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvDorsaniaInfo;
    @NonNull
    public final ExpandableTextView etvDescription;

    @Bindable
    protected Game game;
    @Bindable
    protected Dorsania dorsania;

    /**
     * Views are stored by argument position, not by argument name: loadingView takes pgLoading,
     * progressGrayView takes tvPlatform, tvError takes tvCreateTime and tvDorsaniaInfo takes
     * tvCode, so callers must pass views in exactly this order.
     */
    protected FragmentDorsaniaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, LinearLayout llContent, RelativeLayout rlHeader, LinearLayout llTopHeader, View vLine, ImageView ivIcon, ImageView ivArrow, LoadingView pgLoading, TextView tvPlatform, ProgressView progressView, View vLine2, TextView tvCreateTime, TextView tvCode, ExpandableTextView etvDescription, TextView tvExpandActionTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.llContent = llContent;
        this.ivIcon = ivIcon;
        this.ivArrow = ivArrow;
        this.loadingView = pgLoading;
        this.progressGrayView = tvPlatform;
        this.progressView = progressView;
        this.tvError = tvCreateTime;
        this.tvDorsaniaInfo = tvCode;
        this.etvDescription = etvDescription;
    }

    /**
     * Abstract and accepts null; the subclass decides how a new game reaches the views.
     */
    public abstract void setGame(@Nullable Game game);

    @Nullable
    public Game getGame() {
        return game;
    }

    /**
     * Same contract as setGame, applied to the dorsania variable.
     */
    public abstract void setDorsania(@Nullable Dorsania dorsania);

    @Nullable
    public Dorsania getDorsania() {
        return dorsania;
    }

}
