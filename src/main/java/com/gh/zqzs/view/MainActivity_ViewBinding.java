package com.gh.zqzs.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.airbnb.lottie.LottieAnimationView;
import com.beieryouxi.zqyxh.R;
import com.fenvifen.view.CheckableImageView;
import com.fenvifen.view.CheckableLinearLayout;
import com.gh.zqzs.common.widget.ControllableViewPager;

/**
 * Binds the bottom tab bar of MainActivity: each tab has a container, an icon and a Lottie view,
 * and every tab click is sent to the one onClick.
 */
public final class MainActivity_ViewBinding implements Unbinder {

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        target.viewPager = c.d(source, R.id.viewpager, "field 'viewPager'", ControllableViewPager.class);
        // The home container is fetched once as a View so the same object serves both the typed
        // field and the click listener.
        View clickable = c.c(source, R.id.checkable_container_home, "field 'checkableHome' and method 'onClick'");
        target.checkableHome = c.a(clickable, R.id.checkable_container_home, "field 'checkableHome'", CheckableLinearLayout.class);
        clickable.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        // checkableMe gets no listener here; taps on the "me" tab go through container_me further
        // down instead.
        target.checkableMe = c.d(source, R.id.checkable_container_me, "field 'checkableMe'", CheckableLinearLayout.class);
        // The clickable variable is reused for each tab; the listener must be attached before it
        // is reassigned, or it lands on the wrong view.
        clickable = c.c(source, R.id.checkable_container_trade, "field 'checkableTrade' and method 'onClick'");
        target.checkableTrade = c.a(clickable, R.id.checkable_container_trade, "field 'checkableTrade'", CheckableLinearLayout.class);
        clickable.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        clickable = c.c(source, R.id.checkable_container_game, "field 'checkableGame' and method 'onClick'");
        target.checkableGame = c.a(clickable, R.id.checkable_container_game, "field 'checkableGame'", CheckableLinearLayout.class);
        clickable.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        clickable = c.c(source, R.id.checkable_container_coin, "field 'checkableCoin' and method 'onClick'");
        target.checkableCoin = c.a(clickable, R.id.checkable_container_coin, "field 'checkableCoin'", CheckableLinearLayout.class);
        clickable.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.redPoint = c.c(source, R.id.view_red_point, "field 'redPoint'");
        target.checkIvHome = c.d(source, R.id.check_iv_home, "field 'checkIvHome'", CheckableImageView.class);
        target.checkIvGame = c.d(source, R.id.check_iv_game, "field 'checkIvGame'", CheckableImageView.class);
        target.checkIvCoin = c.d(source, R.id.check_iv_coin, "field 'checkIvCoin'", CheckableImageView.class);
        target.checkIvMe = c.d(source, R.id.check_iv_me, "field 'checkIvMe'", CheckableImageView.class);
        target.lottieHome = c.d(source, R.id.lottie_home, "field 'lottieHome'", LottieAnimationView.class);
        target.lottieGame = c.d(source, R.id.lottie_game, "field 'lottieGame'", LottieAnimationView.class);
        target.lottieCoin = c.d(source, R.id.lottie_coin, "field 'lottieCoin'", LottieAnimationView.class);
        target.lottieMe = c.d(source, R.id.lottie_me, "field 'lottieMe'", LottieAnimationView.class);
        // Only a listener is attached here, with no field kept, so the activity tells this tap
        // apart by the view id passed to onClick.
        c.c(source, R.id.container_me, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }
}
