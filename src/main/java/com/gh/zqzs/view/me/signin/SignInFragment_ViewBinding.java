package com.gh.zqzs.view.me.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.js.DWebView;
import com.gh.zqzs.common.widget.calendar.weiget.CalendarView;

/**
 * Binds the sign-in screen: two reward texts are both fields and click targets, and the rest are
 * fields, apart from two click-only views.
 */
public final class SignInFragment_ViewBinding implements Unbinder {
    public SignInFragment_ViewBinding(final SignInFragment target, View source) {
        // The view is looked up once as a plain View for the listener, then cast to TextView for
        // the field, so the layout must give this id a TextView.
        View rewardDay = c.c(source, R.id.reward_day, "field 'rewardDay' and method 'onClick'");
        target.rewardDay = c.a(rewardDay, R.id.reward_day, "field 'rewardDay'", TextView.class);
        rewardDay.setOnClickListener(new b() {
            public void a(View v) {
                target.onClick(v);
            }
        });
        // The same pattern as the daily reward: one lookup serves both the listener and the cast
        // field.
        View rewardTenDay = c.c(source, R.id.reward_ten_day, "field 'rewardTenDay' and method 'onClick'");
        target.rewardTenDay = c.a(rewardTenDay, R.id.reward_ten_day, "field 'rewardTenDay'", TextView.class);
        rewardTenDay.setOnClickListener(new b() {
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.mCalendarView = c.d(source, R.id.calendar_view, "field 'mCalendarView'", CalendarView.class);
        target.dataTime = c.d(source, R.id.date_time, "field 'dataTime'", TextView.class);
        target.keepSignDay = c.d(source, R.id.keep_day, "field 'keepSignDay'", TextView.class);
        target.progress = c.d(source, R.id.still_day, "field 'progress'", TextView.class);
        target.normalScore = c.d(source, R.id.normal_score, "field 'normalScore'", TextView.class);
        target.tenDayScore = c.d(source, R.id.ten_day_score, "field 'tenDayScore'", TextView.class);
        // The field keepSignDays reads from the tv_b id, not from keep_day, which fills
        // keepSignDay above, so both names and ids have to stay paired as written.
        target.keepSignDays = c.d(source, R.id.tv_b, "field 'keepSignDays'", TextView.class);
        target.daySignRewardedView = c.d(source, R.id.have_sign_in, "field 'daySignRewardedView'", LinearLayout.class);
        target.keepSignRewardedView = c.d(source, R.id.have_sign_in2, "field 'keepSignRewardedView'", LinearLayout.class);
        target.isVipView = c.d(source, R.id.iv_is_vip, "field 'isVipView'", ImageView.class);
        target.vipHint = c.d(source, R.id.tv_extra_score, "field 'vipHint'", TextView.class);
        target.rlContainer = c.d(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        target.mWebView = c.d(source, R.id.webView, "field 'mWebView'", DWebView.class);
        target.tvTopHint = c.d(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
        target.mDeviceBeenRewardView = c.d(source, R.id.device_been_rewarded, "field 'mDeviceBeenRewardView'", LinearLayout.class);
        // Only the all-reward container and back button are bound for clicks, with no field kept;
        // both share onClick with the reward texts.
        c.c(source, R.id.container_all_reward, "method 'onClick'").setOnClickListener(new b() {
            public void a(View v) {
                target.onClick(v);
            }
        });
        c.c(source, R.id.iv_back, "method 'onClick'").setOnClickListener(new b() {
            public void a(View v) {
                target.onClick(v);
            }
        });
    }
}
