/*
 * Gives typed access to the views of the R.layout.fragment_me layout. inflate builds the view tree
 * and hands it to bind. bind looks up every required id under the root in a fixed order and stops
 * at the first one it cannot find, throwing an exception that names that resource. When every
 * lookup succeeds, bind passes the found views to the private constructor, which stores each in a
 * final field, so callers read them directly afterwards. The class keeps no state beyond these
 * references, and calling inflate or bind again builds a separate, independent instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CircleImageView;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.MarqueeTextView;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.gh.zqzs.view.me.IconsLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from inflate or bind, because the constructor is private. As a result, every
 * instance has passed the full set of lookups, and each public field refers to a view inside the
 * tree returned by getRoot.
 */
public final class MyPageBinding {
    /**
     * The view given to bind, cast to ConstraintLayout when the instance is built. It is private
     * and read only through getRoot, so callers cannot swap it out.
     */
    private final ConstraintLayout root;

    /**
     * Found through R.id.app_bar. Like every public view field here, it is final and set once in
     * the constructor. Because bind never constructs when any lookup returns null, it is never
     * null on an existing instance.
     */
    public final AppBarLayout appBar;

    public final ConstraintLayout clChangeWang;

    public final ConstraintLayout clTopBar;

    public final ConstraintLayout clTopBarShrink;

    public final TextView containerArmourFeedback;

    public final RelativeLayout containerArmourMessage;

    public final LinearLayout containerOpenVip;

    public final LinearLayout containerSignUp;

    public final FrameLayout containerUserInfo;

    /**
     * Required like all the others: bind throws if the layout has no deprecate_user_info view.
     * Taking this view out of the layout therefore means taking out the field, the constructor
     * parameter, the assignment and the lookup as well.
     */
    public final LinearLayout deprecateUserInfo;

    public final FrameLayout flMyGameTabs;

    /**
     * Declared as the app's own IconsLayout class. The assignment in bind casts whatever view has
     * the icons_layout id, so a layout that puts a different class under that id gives a
     * ClassCastException instead of the missing-view exception.
     */
    public final IconsLayout iconsLayout;

    public final CircleImageView ivAvatar;

    public final CircleImageView ivAvatarShrink;

    public final ImageView ivMeNotice;

    public final ImageView ivSetting;

    public final LinearLayout llArmour;

    public final LinearLayout llContainerCoin;

    public final LinearLayout llContainerScore;

    public final LinearLayout llContainerVoucher;

    public final LinearLayout llIcons;

    public final LinearLayout llVipLevel;

    public final SuperTextView memberStatus;

    public final ConstraintLayout newContainerScore;

    public final ConstraintLayout newContainerVoucher;

    public final TextView newScoreCount;

    public final TextView newScoreGiveaway;

    public final ImageView newScoreHint;

    public final LinearLayout newUserInfo;

    public final TextView newVoucherCount;

    public final TextView newVoucherTitle;

    /**
     * Typed as plain View, so any view class under notice_red_dot passes the cast in bind. Code
     * that needs a subclass's methods has to cast it again.
     */
    public final View noticeRedDot;

    /**
     * Typed as the SwipeRefreshLayout from the com.gh.zqzs.common.widget.swipeRefresh package
     * named in the imports. The cast in bind checks against that class, so a layout that uses a
     * different SwipeRefreshLayout class fails here.
     */
    public final SwipeRefreshLayout refreshLayoutParent;

    public final View settingRedDot;

    public final TextView signInHint;

    /**
     * A NestedScrollView found through R.id.sv_not_login. It is required in the same way as every
     * other view, whatever state the page later shows.
     */
    public final NestedScrollView svNotLogin;

    public final TabIndicatorView tabIndicatorMyGame;

    public final TabLayout tlMyGame;

    public final TextView tvArmourMessage;

    public final TextView tvArmourRealNameCertification;

    public final TextView tvClickLogin;

    public final SuperTextView tvCoin;

    public final MarqueeTextView tvCoinTips;

    public final SuperTextView tvGroupLabelShrink;

    public final SuperTextView tvIconsLabel;

    public final SuperTextView tvMyGameLabel;

    public final MarqueeTextView tvNewScoreTips;

    public final MarqueeTextView tvNewVoucherTips;

    public final SuperTextView tvScore;

    public final MarqueeTextView tvScoreTips;

    public final SuperTextView tvUsername;

    public final SuperTextView tvUsernameShrink;

    public final TextView tvVipBadge;

    public final TextView tvVipLevel;

    public final MarqueeTextView tvVoucherTips;

    /**
     * This field breaks the alphabetical order of its neighbours and comes after tvVoucherTips.
     * The constructor parameter, the assignment, the lookup and the constructor argument all sit
     * in that same position, which keeps the positional constructor call lined up.
     */
    public final TextView tvDebug;

    public final View viewArmourMessageRedPoint;

    public final View viewGroupLabelShrinkCover;

    public final ConstraintLayout vipContainer;

    /**
     * The last field in the parameter list and the last view that bind looks up. The instance is
     * built only after this lookup succeeds.
     */
    public final ControllableViewPager vpMyGame;

    /**
     * Stores the references without checking them, because bind has already rejected any null. The
     * parameters are matched by position, and many share a type (TextView, SuperTextView,
     * LinearLayout). Swapping two arguments of the same type still compiles, but the two fields
     * would then point at each other's views.
     */
    private MyPageBinding(
            ConstraintLayout root,
            AppBarLayout appBar,
            ConstraintLayout clChangeWang,
            ConstraintLayout clTopBar,
            ConstraintLayout clTopBarShrink,
            TextView containerArmourFeedback,
            RelativeLayout containerArmourMessage,
            LinearLayout containerOpenVip,
            LinearLayout containerSignUp,
            FrameLayout containerUserInfo,
            LinearLayout deprecateUserInfo,
            FrameLayout flMyGameTabs,
            IconsLayout iconsLayout,
            CircleImageView ivAvatar,
            CircleImageView ivAvatarShrink,
            ImageView ivMeNotice,
            ImageView ivSetting,
            LinearLayout llArmour,
            LinearLayout llContainerCoin,
            LinearLayout llContainerScore,
            LinearLayout llContainerVoucher,
            LinearLayout llIcons,
            LinearLayout llVipLevel,
            SuperTextView memberStatus,
            ConstraintLayout newContainerScore,
            ConstraintLayout newContainerVoucher,
            TextView newScoreCount,
            TextView newScoreGiveaway,
            ImageView newScoreHint,
            LinearLayout newUserInfo,
            TextView newVoucherCount,
            TextView newVoucherTitle,
            View noticeRedDot,
            SwipeRefreshLayout refreshLayoutParent,
            View settingRedDot,
            TextView signInHint,
            NestedScrollView svNotLogin,
            TabIndicatorView tabIndicatorMyGame,
            TabLayout tlMyGame,
            TextView tvArmourMessage,
            TextView tvArmourRealNameCertification,
            TextView tvClickLogin,
            SuperTextView tvCoin,
            MarqueeTextView tvCoinTips,
            SuperTextView tvGroupLabelShrink,
            SuperTextView tvIconsLabel,
            SuperTextView tvMyGameLabel,
            MarqueeTextView tvNewScoreTips,
            MarqueeTextView tvNewVoucherTips,
            SuperTextView tvScore,
            MarqueeTextView tvScoreTips,
            SuperTextView tvUsername,
            SuperTextView tvUsernameShrink,
            TextView tvVipBadge,
            TextView tvVipLevel,
            MarqueeTextView tvVoucherTips,
            TextView tvDebug,
            View viewArmourMessageRedPoint,
            View viewGroupLabelShrinkCover,
            ConstraintLayout vipContainer,
            ControllableViewPager vpMyGame) {
        // Each assignment copies the matching parameter into its field. The order follows the
        // parameter list, so a new view needs a field, a parameter, an assignment, a lookup and a
        // constructor argument, all kept in the same relative position.
        this.root = root;
        this.appBar = appBar;
        this.clChangeWang = clChangeWang;
        this.clTopBar = clTopBar;
        this.clTopBarShrink = clTopBarShrink;
        this.containerArmourFeedback = containerArmourFeedback;
        this.containerArmourMessage = containerArmourMessage;
        this.containerOpenVip = containerOpenVip;
        this.containerSignUp = containerSignUp;
        this.containerUserInfo = containerUserInfo;
        this.deprecateUserInfo = deprecateUserInfo;
        this.flMyGameTabs = flMyGameTabs;
        this.iconsLayout = iconsLayout;
        this.ivAvatar = ivAvatar;
        this.ivAvatarShrink = ivAvatarShrink;
        this.ivMeNotice = ivMeNotice;
        this.ivSetting = ivSetting;
        this.llArmour = llArmour;
        this.llContainerCoin = llContainerCoin;
        this.llContainerScore = llContainerScore;
        this.llContainerVoucher = llContainerVoucher;
        this.llIcons = llIcons;
        this.llVipLevel = llVipLevel;
        this.memberStatus = memberStatus;
        this.newContainerScore = newContainerScore;
        this.newContainerVoucher = newContainerVoucher;
        this.newScoreCount = newScoreCount;
        this.newScoreGiveaway = newScoreGiveaway;
        this.newScoreHint = newScoreHint;
        this.newUserInfo = newUserInfo;
        this.newVoucherCount = newVoucherCount;
        this.newVoucherTitle = newVoucherTitle;
        this.noticeRedDot = noticeRedDot;
        this.refreshLayoutParent = refreshLayoutParent;
        this.settingRedDot = settingRedDot;
        this.signInHint = signInHint;
        this.svNotLogin = svNotLogin;
        this.tabIndicatorMyGame = tabIndicatorMyGame;
        this.tlMyGame = tlMyGame;
        this.tvArmourMessage = tvArmourMessage;
        this.tvArmourRealNameCertification = tvArmourRealNameCertification;
        this.tvClickLogin = tvClickLogin;
        this.tvCoin = tvCoin;
        this.tvCoinTips = tvCoinTips;
        this.tvGroupLabelShrink = tvGroupLabelShrink;
        this.tvIconsLabel = tvIconsLabel;
        this.tvMyGameLabel = tvMyGameLabel;
        this.tvNewScoreTips = tvNewScoreTips;
        this.tvNewVoucherTips = tvNewVoucherTips;
        this.tvScore = tvScore;
        this.tvScoreTips = tvScoreTips;
        this.tvUsername = tvUsername;
        this.tvUsernameShrink = tvUsernameShrink;
        this.tvVipBadge = tvVipBadge;
        this.tvVipLevel = tvVipLevel;
        this.tvVoucherTips = tvVoucherTips;
        this.tvDebug = tvDebug;
        this.viewArmourMessageRedPoint = viewArmourMessageRedPoint;
        this.viewGroupLabelShrinkCover = viewGroupLabelShrinkCover;
        this.vipContainer = vipContainer;
        this.vpMyGame = vpMyGame;
    }

    /**
     * Returns the ConstraintLayout that bind was given. This is the view a caller adds to a window
     * or returns as a fragment's content.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, the addView call below throws a NullPointerException.
     */
    public static MyPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot set to false, so the call returns the layout's own root and
        // not parent. Passing parent still lets the inflater build layout params for the root from
        // parent's type.
        final View root = inflater.inflate(R.layout.fragment_me, parent, false);
        // The root is attached only after inflation, and only on request. Either way, bind
        // receives the layout root and not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, the root has already been added to parent when attachToParent was
        // true. It stays there, because the exception leaves this method before any undo step.
        return bind(root);
    }

    /**
     * rootView must be the root of a fragment_me layout and must be a ConstraintLayout. If it is
     * some other class, every lookup can still succeed, and the ClassCastException comes only at
     * the cast when the instance is built.
     */
    public static MyPageBinding bind(View rootView) {
        // Holds the id of the lookup in progress. After a break, it still names the view that was
        // not found, which the error message below relies on.
        int id;
        // A labelled block. Each break leaves it at once, skips every later lookup and the return,
        // and goes straight to the code that builds the error.
        missingId: {
            // The lookups run in a fixed order, and only the first missing id is reported. For
            // example, if both tv_coin and tv_debug were missing, the message would name tv_coin,
            // because it is checked earlier.
            id = R.id.app_bar;
            // Returns null when no view under rootView has the id. The result is cast to the
            // declared type when it is assigned, so a view of the wrong class throws a
            // ClassCastException here and not in the null branch.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.cl_change_wang;
            ConstraintLayout clChangeWang = ViewBindings.findChildViewById(rootView, id);
            if (clChangeWang == null) {
                break missingId;
            }

            id = R.id.cl_top_bar;
            ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
            if (clTopBar == null) {
                break missingId;
            }

            id = R.id.cl_top_bar_shrink;
            ConstraintLayout clTopBarShrink = ViewBindings.findChildViewById(rootView, id);
            if (clTopBarShrink == null) {
                break missingId;
            }

            id = R.id.container_armour_feedback;
            TextView containerArmourFeedback = ViewBindings.findChildViewById(rootView, id);
            if (containerArmourFeedback == null) {
                break missingId;
            }

            id = R.id.container_armour_message;
            RelativeLayout containerArmourMessage = ViewBindings.findChildViewById(rootView, id);
            if (containerArmourMessage == null) {
                break missingId;
            }

            id = R.id.container_open_vip;
            LinearLayout containerOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (containerOpenVip == null) {
                break missingId;
            }

            id = R.id.container_sign_up;
            LinearLayout containerSignUp = ViewBindings.findChildViewById(rootView, id);
            if (containerSignUp == null) {
                break missingId;
            }

            // Every variant of the layout that the app loads, such as copies under resource
            // qualifiers, must contain each of these ids with a compatible view class. Otherwise
            // bind fails on the devices that pick that variant.
            id = R.id.container_user_info;
            FrameLayout containerUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (containerUserInfo == null) {
                break missingId;
            }

            id = R.id.deprecate_user_info;
            LinearLayout deprecateUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (deprecateUserInfo == null) {
                break missingId;
            }

            id = R.id.fl_my_game_tabs;
            FrameLayout flMyGameTabs = ViewBindings.findChildViewById(rootView, id);
            if (flMyGameTabs == null) {
                break missingId;
            }

            id = R.id.icons_layout;
            IconsLayout iconsLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconsLayout == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar_shrink;
            CircleImageView ivAvatarShrink = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarShrink == null) {
                break missingId;
            }

            id = R.id.iv_me_notice;
            ImageView ivMeNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivMeNotice == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.ll_armour;
            LinearLayout llArmour = ViewBindings.findChildViewById(rootView, id);
            if (llArmour == null) {
                break missingId;
            }

            id = R.id.ll_container_coin;
            LinearLayout llContainerCoin = ViewBindings.findChildViewById(rootView, id);
            if (llContainerCoin == null) {
                break missingId;
            }

            id = R.id.ll_container_score;
            LinearLayout llContainerScore = ViewBindings.findChildViewById(rootView, id);
            if (llContainerScore == null) {
                break missingId;
            }

            id = R.id.ll_container_voucher;
            LinearLayout llContainerVoucher = ViewBindings.findChildViewById(rootView, id);
            if (llContainerVoucher == null) {
                break missingId;
            }

            id = R.id.ll_icons;
            LinearLayout llIcons = ViewBindings.findChildViewById(rootView, id);
            if (llIcons == null) {
                break missingId;
            }

            id = R.id.ll_vip_level;
            LinearLayout llVipLevel = ViewBindings.findChildViewById(rootView, id);
            if (llVipLevel == null) {
                break missingId;
            }

            id = R.id.member_status;
            SuperTextView memberStatus = ViewBindings.findChildViewById(rootView, id);
            if (memberStatus == null) {
                break missingId;
            }

            id = R.id.new_container_score;
            ConstraintLayout newContainerScore = ViewBindings.findChildViewById(rootView, id);
            if (newContainerScore == null) {
                break missingId;
            }

            id = R.id.new_container_voucher;
            ConstraintLayout newContainerVoucher = ViewBindings.findChildViewById(rootView, id);
            if (newContainerVoucher == null) {
                break missingId;
            }

            id = R.id.new_score_count;
            TextView newScoreCount = ViewBindings.findChildViewById(rootView, id);
            if (newScoreCount == null) {
                break missingId;
            }

            id = R.id.new_score_giveaway;
            TextView newScoreGiveaway = ViewBindings.findChildViewById(rootView, id);
            if (newScoreGiveaway == null) {
                break missingId;
            }

            id = R.id.new_score_hint;
            ImageView newScoreHint = ViewBindings.findChildViewById(rootView, id);
            if (newScoreHint == null) {
                break missingId;
            }

            id = R.id.new_user_info;
            LinearLayout newUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (newUserInfo == null) {
                break missingId;
            }

            id = R.id.new_voucher_count;
            TextView newVoucherCount = ViewBindings.findChildViewById(rootView, id);
            if (newVoucherCount == null) {
                break missingId;
            }

            id = R.id.new_voucher_title;
            TextView newVoucherTitle = ViewBindings.findChildViewById(rootView, id);
            if (newVoucherTitle == null) {
                break missingId;
            }

            id = R.id.notice_red_dot;
            View noticeRedDot = ViewBindings.findChildViewById(rootView, id);
            if (noticeRedDot == null) {
                break missingId;
            }

            // A SwipeRefreshLayout found by id under the root like the others. It is looked up
            // here even though the root itself is a ConstraintLayout.
            id = R.id.refresh_layout_parent;
            SwipeRefreshLayout refreshLayoutParent = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayoutParent == null) {
                break missingId;
            }

            id = R.id.setting_red_dot;
            View settingRedDot = ViewBindings.findChildViewById(rootView, id);
            if (settingRedDot == null) {
                break missingId;
            }

            id = R.id.sign_in_hint;
            TextView signInHint = ViewBindings.findChildViewById(rootView, id);
            if (signInHint == null) {
                break missingId;
            }

            id = R.id.sv_not_login;
            NestedScrollView svNotLogin = ViewBindings.findChildViewById(rootView, id);
            if (svNotLogin == null) {
                break missingId;
            }

            id = R.id.tab_indicator_my_game;
            TabIndicatorView tabIndicatorMyGame = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicatorMyGame == null) {
                break missingId;
            }

            id = R.id.tl_my_game;
            TabLayout tlMyGame = ViewBindings.findChildViewById(rootView, id);
            if (tlMyGame == null) {
                break missingId;
            }

            id = R.id.tv_armour_message;
            TextView tvArmourMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvArmourMessage == null) {
                break missingId;
            }

            id = R.id.tv_armour_real_name_certification;
            TextView tvArmourRealNameCertification = ViewBindings.findChildViewById(rootView, id);
            if (tvArmourRealNameCertification == null) {
                break missingId;
            }

            id = R.id.tv_click_login;
            TextView tvClickLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvClickLogin == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            SuperTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_coin_tips;
            MarqueeTextView tvCoinTips = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinTips == null) {
                break missingId;
            }

            id = R.id.tv_group_label_shrink;
            SuperTextView tvGroupLabelShrink = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupLabelShrink == null) {
                break missingId;
            }

            id = R.id.tv_icons_label;
            SuperTextView tvIconsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvIconsLabel == null) {
                break missingId;
            }

            id = R.id.tv_my_game_label;
            SuperTextView tvMyGameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMyGameLabel == null) {
                break missingId;
            }

            id = R.id.tv_new_score_tips;
            MarqueeTextView tvNewScoreTips = ViewBindings.findChildViewById(rootView, id);
            if (tvNewScoreTips == null) {
                break missingId;
            }

            id = R.id.tv_new_voucher_tips;
            MarqueeTextView tvNewVoucherTips = ViewBindings.findChildViewById(rootView, id);
            if (tvNewVoucherTips == null) {
                break missingId;
            }

            id = R.id.tv_score;
            SuperTextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_score_tips;
            MarqueeTextView tvScoreTips = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreTips == null) {
                break missingId;
            }

            id = R.id.tv_username;
            SuperTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.tv_username_shrink;
            SuperTextView tvUsernameShrink = ViewBindings.findChildViewById(rootView, id);
            if (tvUsernameShrink == null) {
                break missingId;
            }

            id = R.id.tv_vip_badge;
            TextView tvVipBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvVipBadge == null) {
                break missingId;
            }

            id = R.id.tv_vip_level;
            TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvVipLevel == null) {
                break missingId;
            }

            id = R.id.tv_voucher_tips;
            MarqueeTextView tvVoucherTips = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherTips == null) {
                break missingId;
            }

            // Checked like every other view: bind fails on any layout variant that leaves out
            // tv_debug, even though no other code uses it.
            id = R.id.tv_debug;
            TextView tvDebug = ViewBindings.findChildViewById(rootView, id);
            if (tvDebug == null) {
                break missingId;
            }

            id = R.id.view_armour_message_red_point;
            View viewArmourMessageRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (viewArmourMessageRedPoint == null) {
                break missingId;
            }

            id = R.id.view_group_label_shrink_cover;
            View viewGroupLabelShrinkCover = ViewBindings.findChildViewById(rootView, id);
            if (viewGroupLabelShrinkCover == null) {
                break missingId;
            }

            id = R.id.vip_container;
            ConstraintLayout vipContainer = ViewBindings.findChildViewById(rootView, id);
            if (vipContainer == null) {
                break missingId;
            }

            // The final lookup. Reaching the return below means all of the earlier lookups found a
            // view.
            id = R.id.vp_my_game;
            ControllableViewPager vpMyGame = ViewBindings.findChildViewById(rootView, id);
            if (vpMyGame == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout only here, after every child has been found. The
            // arguments must follow the constructor's parameter order exactly.
            return new MyPageBinding(
                    (ConstraintLayout) rootView,
                    appBar,
                    clChangeWang,
                    clTopBar,
                    clTopBarShrink,
                    containerArmourFeedback,
                    containerArmourMessage,
                    containerOpenVip,
                    containerSignUp,
                    containerUserInfo,
                    deprecateUserInfo,
                    flMyGameTabs,
                    iconsLayout,
                    ivAvatar,
                    ivAvatarShrink,
                    ivMeNotice,
                    ivSetting,
                    llArmour,
                    llContainerCoin,
                    llContainerScore,
                    llContainerVoucher,
                    llIcons,
                    llVipLevel,
                    memberStatus,
                    newContainerScore,
                    newContainerVoucher,
                    newScoreCount,
                    newScoreGiveaway,
                    newScoreHint,
                    newUserInfo,
                    newVoucherCount,
                    newVoucherTitle,
                    noticeRedDot,
                    refreshLayoutParent,
                    settingRedDot,
                    signInHint,
                    svNotLogin,
                    tabIndicatorMyGame,
                    tlMyGame,
                    tvArmourMessage,
                    tvArmourRealNameCertification,
                    tvClickLogin,
                    tvCoin,
                    tvCoinTips,
                    tvGroupLabelShrink,
                    tvIconsLabel,
                    tvMyGameLabel,
                    tvNewScoreTips,
                    tvNewVoucherTips,
                    tvScore,
                    tvScoreTips,
                    tvUsername,
                    tvUsernameShrink,
                    tvVipBadge,
                    tvVipLevel,
                    tvVoucherTips,
                    tvDebug,
                    viewArmourMessageRedPoint,
                    viewGroupLabelShrinkCover,
                    vipContainer,
                    vpMyGame
            );
        }
        // Runs only after a break, with id set to the failed lookup. getResourceName gives the
        // full resource name in the form package:id/entry, for example ending in id/tv_debug. It
        // throws Resources.NotFoundException if the id is unknown to those resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the failure with an unchecked exception, so inflate and bind declare nothing and
        // callers need not catch it. The message is a fixed prefix followed by the resource name
        // from above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
