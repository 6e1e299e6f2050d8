/*
 * Binds MainActivity's view pager, bottom tab containers, checkable icons, Lottie views and
 * red-point view into its fields with ButterKnife. Clicks on the home, trade, game, coin and me
 * containers go to the activity's onClick. Every listener calls that same onClick, so the activity
 * must tell tabs apart by the clicked view's id. unbind nulls the fields and the held target but
 * leaves the click listeners attached.
 */
package com.gh.zqzs.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.beieryouxi.zqyxh.R;
import com.fenvifen.view.CheckableImageView;
import com.fenvifen.view.CheckableLinearLayout;
import com.gh.zqzs.common.widget.ControllableViewPager;

public final class MainActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind; null afterwards.
     */
    private MainActivity target;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ControllableViewPager.class);
        // The view is fetched once and then cast, so the field and the click listener sit on the
        // same instance. The description names both uses, so a lookup failure message covers each
        // of them.
        View clickable = Utils.findRequiredView(source, R.id.checkable_container_home, "field 'checkableHome' and method 'onClick'");
        target.checkableHome = Utils.castView(clickable, R.id.checkable_container_home, "field 'checkableHome'", CheckableLinearLayout.class);
        // DebouncingOnClickListener drops a click that arrives in the same main-thread frame as an
        // earlier one from any such listener. Two quick taps on different tabs therefore reach
        // onClick only once.
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // checkableMe is bound as a field only; taps for the me tab arrive through the
        // container_me listener set below.
        target.checkableMe = Utils.findRequiredViewAsType(source, R.id.checkable_container_me, "field 'checkableMe'", CheckableLinearLayout.class);
        clickable = Utils.findRequiredView(source, R.id.checkable_container_trade, "field 'checkableTrade' and method 'onClick'");
        target.checkableTrade = Utils.castView(clickable, R.id.checkable_container_trade, "field 'checkableTrade'", CheckableLinearLayout.class);
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        clickable = Utils.findRequiredView(source, R.id.checkable_container_game, "field 'checkableGame' and method 'onClick'");
        target.checkableGame = Utils.castView(clickable, R.id.checkable_container_game, "field 'checkableGame'", CheckableLinearLayout.class);
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        clickable = Utils.findRequiredView(source, R.id.checkable_container_coin, "field 'checkableCoin' and method 'onClick'");
        target.checkableCoin = Utils.castView(clickable, R.id.checkable_container_coin, "field 'checkableCoin'", CheckableLinearLayout.class);
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // redPoint is kept as a plain View, so no type check is made on it.
        target.redPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'redPoint'");
        target.checkIvHome = Utils.findRequiredViewAsType(source, R.id.check_iv_home, "field 'checkIvHome'", CheckableImageView.class);
        target.checkIvGame = Utils.findRequiredViewAsType(source, R.id.check_iv_game, "field 'checkIvGame'", CheckableImageView.class);
        target.checkIvCoin = Utils.findRequiredViewAsType(source, R.id.check_iv_coin, "field 'checkIvCoin'", CheckableImageView.class);
        target.checkIvMe = Utils.findRequiredViewAsType(source, R.id.check_iv_me, "field 'checkIvMe'", CheckableImageView.class);
        target.lottieHome = Utils.findRequiredViewAsType(source, R.id.lottie_home, "field 'lottieHome'", LottieAnimationView.class);
        target.lottieGame = Utils.findRequiredViewAsType(source, R.id.lottie_game, "field 'lottieGame'", LottieAnimationView.class);
        target.lottieCoin = Utils.findRequiredViewAsType(source, R.id.lottie_coin, "field 'lottieCoin'", LottieAnimationView.class);
        target.lottieMe = Utils.findRequiredViewAsType(source, R.id.lottie_me, "field 'lottieMe'", LottieAnimationView.class);
        // container_me has no field, so the view is used only to attach the listener.
        Utils.findRequiredView(source, R.id.container_me, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Unlike the list binding, a second unbind throws IllegalStateException instead of
        // returning.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.viewPager = null;
        target.checkableHome = null;
        target.checkableMe = null;
        target.checkableTrade = null;
        target.checkableGame = null;
        target.checkableCoin = null;
        target.redPoint = null;
        target.checkIvHome = null;
        target.checkIvGame = null;
        target.checkIvCoin = null;
        target.checkIvMe = null;
        target.lottieHome = null;
        target.lottieGame = null;
        target.lottieCoin = null;
        target.lottieMe = null;
    }
}
