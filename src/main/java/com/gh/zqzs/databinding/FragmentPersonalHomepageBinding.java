/*
 * Declares the personal homepage's views as final fields, from the app bar and toolbar through the
 * counters and follow button to the tab layout and view pager, plus two bindable values: the shown
 * user and a self flag. A concrete subclass passes all views through the constructor and
 * implements the two setters. The getters here only return the protected fields, which stay null
 * until a setter stores them.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.StatusBarView;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.gh.zqzs.data.UserInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Base type for the personal homepage: the views with ids, the bound user and whether it is the
 * user's own page.
 */
public abstract class FragmentPersonalHomepageBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout btnNotice;
    @NonNull
    public final CollapsingToolbarLayout collaspingToolbar;
    @NonNull
    public final LinearLayout fansContainer;
    @NonNull
    public final LinearLayout followContainer;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivExperienceLevel;
    @NonNull
    public final ImageView memberIcon;
    @NonNull
    public final ImageView ivNotice;
    @NonNull
    public final ImageView ivPersonalBg;
    @NonNull
    public final ImageView ivWealthLevel;
    @NonNull
    public final LinearLayout likeContainer;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final TextView noticeRedDot;
    @NonNull
    public final StatusBarView statusBar;
    @NonNull
    public final TabIndicatorView tabIndicator;
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomPainSizeTextView followButton;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final CustomPainSizeTextView fansCountText;
    @NonNull
    public final CustomPainSizeTextView followCountText;
    @NonNull
    public final CustomPainSizeTextView tvLikedCount;
    @NonNull
    public final CustomPainSizeTextView nicknameText;
    @NonNull
    public final CustomPainSizeTextView introductionText;
    /**
     * viewpager is typed ControllableViewPager rather than a plain ViewPager, so a subclass must
     * pass a view of that exact type.
     */
    @NonNull
    public final ControllableViewPager viewpager;
    /**
     * Nullable: getUserInfo returns null until setUserInfo has stored a user, so readers must
     * check before use.
     */
    @Bindable
    protected UserInfo mUserInfo;
    /**
     * A boxed Boolean with three states, null, true and false; null means no value has been stored
     * yet, and unboxing it then throws NullPointerException.
     */
    @Bindable
    protected Boolean mSelf;

    /**
     * Twenty-seven views arrive by position, in field order. Many share a type (six
     * CustomPainSizeTextView, seven ImageView, three LinearLayout), so swapped arguments compile
     * but bind the wrong views. A new view needs a parameter, a field and an assignment in
     * matching places.
     */
    protected FragmentPersonalHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar, ConstraintLayout btnNotice, CollapsingToolbarLayout collaspingToolbar
            , LinearLayout fansContainer, LinearLayout followContainer, ImageView avatarImage, ImageView ivBack
            , ImageView ivExperienceLevel, ImageView memberIcon, ImageView ivNotice, ImageView ivPersonalBg
            , ImageView ivWealthLevel, LinearLayout likeContainer, LoadingView loadingView, TextView noticeRedDot
            , StatusBarView statusBar, TabIndicatorView tabIndicator, TabLayout tablayout, Toolbar toolbar
            , CustomPainSizeTextView followButton, TextView tvError, CustomPainSizeTextView fansCountText
            , CustomPainSizeTextView followCountText, CustomPainSizeTextView tvLikedCount
            , CustomPainSizeTextView nicknameText, CustomPainSizeTextView introductionText
            , ControllableViewPager viewpager) {
        // The root and local field count go to ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnNotice = btnNotice;
        this.collaspingToolbar = collaspingToolbar;
        this.fansContainer = fansContainer;
        this.followContainer = followContainer;
        this.avatarImage = avatarImage;
        this.ivBack = ivBack;
        this.ivExperienceLevel = ivExperienceLevel;
        this.memberIcon = memberIcon;
        this.ivNotice = ivNotice;
        this.ivPersonalBg = ivPersonalBg;
        this.ivWealthLevel = ivWealthLevel;
        this.likeContainer = likeContainer;
        this.loadingView = loadingView;
        this.noticeRedDot = noticeRedDot;
        this.statusBar = statusBar;
        this.tabIndicator = tabIndicator;
        this.tablayout = tablayout;
        this.toolbar = toolbar;
        this.followButton = followButton;
        this.tvError = tvError;
        this.fansCountText = fansCountText;
        this.followCountText = followCountText;
        this.tvLikedCount = tvLikedCount;
        this.nicknameText = nicknameText;
        this.introductionText = introductionText;
        this.viewpager = viewpager;
    }

    /**
     * Abstract: each concrete subclass defines how a user, or null, is stored and shown.
     */
    public abstract void setUserInfo(@Nullable UserInfo userInfo);

    /**
     * Abstract: the subclass decides what the self flag changes on screen, and null is accepted.
     */
    public abstract void setSelf(@Nullable Boolean self);

    @Nullable
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    @Nullable
    public Boolean getSelf() {
        return mSelf;
    }
}
