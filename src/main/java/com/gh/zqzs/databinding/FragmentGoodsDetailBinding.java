/*
 * Declares the goods detail screen's views as final fields, plus two bindable values, a selling
 * account detail and a loading flag, that a concrete subclass fills. The subclass passes every
 * view through the constructor and implements both setters. The getters here only read back the
 * protected fields, so they return null until a setter has stored something.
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

import com.asksira.loopingviewpager.LoopingViewPager;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.data.SellingAccountDetail;

/**
 * Base type for the goods detail screen: the views with ids, the bound detail and the loading flag.
 */
public abstract class FragmentGoodsDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView btAction;
    @NonNull
    public final ImageView ivAndroid;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivIos;
    @NonNull
    public final LoopingViewPager loopingViewpager;
    @NonNull
    public final TextView navigationHint;
    @NonNull
    public final TextView tvPayAmount;
    @NonNull
    public final LoadingView pgListLoading;
    @NonNull
    public final RelativeLayout recommendHeaderView;
    @NonNull
    public final LinearLayout rootContainer;
    @NonNull
    public final TextView llStatus;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvCreatedDay;
    @NonNull
    public final TextView tvDownloadGame;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvPlatform;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvServerName;
    @NonNull
    public final TextView tvTotalRecharge;
    @NonNull
    public final TextView tvUpperTime;
    @Bindable
    protected SellingAccountDetail sellingAccountDetail;
    /**
     * A boxed Boolean, so it has three states: null before anything is stored, true and false;
     * unboxing it while it is null throws NullPointerException.
     */
    @Bindable
    protected Boolean loading;

    /**
     * Views arrive by position and most are TextViews, so passing two of them in swapped order
     * still compiles but gives each field the other's view; keep the argument order matched to the
     * field assignments below.
     */
    protected FragmentGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btAction, ImageView ivAndroid, ImageView ivBack, ImageView ivIos
            , LoopingViewPager loopingViewpager, TextView navigationHint, TextView tvPayAmount
            , LoadingView pgListLoading, RelativeLayout recommendHeaderView, LinearLayout rootContainer
            , TextView llStatus, TextView tvCreateTime, TextView tvCreatedDay, TextView tvDownloadGame
            , TextView tvError, TextView tvMore, TextView tvPlatform, TextView tvPrice
            , TextView tvServerName, TextView tvTotalRecharge, TextView tvUpperTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAction = btAction;
        this.ivAndroid = ivAndroid;
        this.ivBack = ivBack;
        this.ivIos = ivIos;
        this.loopingViewpager = loopingViewpager;
        this.navigationHint = navigationHint;
        this.tvPayAmount = tvPayAmount;
        this.pgListLoading = pgListLoading;
        this.recommendHeaderView = recommendHeaderView;
        this.rootContainer = rootContainer;
        this.llStatus = llStatus;
        this.tvCreateTime = tvCreateTime;
        this.tvCreatedDay = tvCreatedDay;
        this.tvDownloadGame = tvDownloadGame;
        this.tvError = tvError;
        this.tvMore = tvMore;
        this.tvPlatform = tvPlatform;
        this.tvPrice = tvPrice;
        this.tvServerName = tvServerName;
        this.tvTotalRecharge = tvTotalRecharge;
        this.tvUpperTime = tvUpperTime;
    }

    /**
     * Abstract: each concrete subclass decides how the stored detail reaches the views, and the
     * parameter may be null.
     */
    public abstract void setSellingAccountDetail(@Nullable SellingAccountDetail sellingAccountDetail);

    public abstract void setLoading(@Nullable Boolean loading);

    /**
     * Reads the protected field directly; no lookup happens here.
     */
    public SellingAccountDetail getSellingAccountDetail() {
        return sellingAccountDetail;
    }

    public Boolean getLoading() {
        return loading;
    }
}
