/*
 * Binds a sign-in screen: seventeen views are stored in fragment fields (text labels, calendar,
 * reward panels, VIP marker, container, web view), and four views forward debounced clicks to
 * onClick. The binding keeps the fragment so unbind can null every stored field and its own
 * reference, letting the fragment drop its views on teardown.
 */
package com.gh.zqzs.view.me.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.js.DWebView;
import com.gh.zqzs.common.widget.calendar.weiget.CalendarView;

public final class SignInFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment; it is nulled there.
     */
    private SignInFragment target;

    public SignInFragment_ViewBinding(final SignInFragment target, View source) {
        this.target = target;
        // Looked up as a plain View first because the same instance gets both the field and the
        // click listener; castView then checks that it is a TextView and throws naming the field
        // if not.
        View rewardDay = Utils.findRequiredView(source, R.id.reward_day, "field 'rewardDay' and method 'onClick'");
        target.rewardDay = Utils.castView(rewardDay, R.id.reward_day, "field 'rewardDay'", TextView.class);
        rewardDay.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View rewardTenDay = Utils.findRequiredView(source, R.id.reward_ten_day, "field 'rewardTenDay' and method 'onClick'");
        target.rewardTenDay = Utils.castView(rewardTenDay, R.id.reward_ten_day, "field 'rewardTenDay'", TextView.class);
        rewardTenDay.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // calendar_view must resolve to the CalendarView class imported from the app's calendar
        // widget package; any other class at that id throws.
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", CalendarView.class);
        target.dataTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dataTime'", TextView.class);
        target.keepSignDay = Utils.findRequiredViewAsType(source, R.id.keep_day, "field 'keepSignDay'", TextView.class);
        // The still_day label goes into the field named progress, so the id and the field name
        // differ; search by id in the layout and by field name in the fragment.
        target.progress = Utils.findRequiredViewAsType(source, R.id.still_day, "field 'progress'", TextView.class);
        target.normalScore = Utils.findRequiredViewAsType(source, R.id.normal_score, "field 'normalScore'", TextView.class);
        target.tenDayScore = Utils.findRequiredViewAsType(source, R.id.ten_day_score, "field 'tenDayScore'", TextView.class);
        // tv_b is stored as keepSignDays, separate from keepSignDay above, which comes from
        // keep_day.
        target.keepSignDays = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'keepSignDays'", TextView.class);
        target.daySignRewardedView = Utils.findRequiredViewAsType(source, R.id.have_sign_in, "field 'daySignRewardedView'", LinearLayout.class);
        target.keepSignRewardedView = Utils.findRequiredViewAsType(source, R.id.have_sign_in2, "field 'keepSignRewardedView'", LinearLayout.class);
        target.isVipView = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'isVipView'", ImageView.class);
        target.vipHint = Utils.findRequiredViewAsType(source, R.id.tv_extra_score, "field 'vipHint'", TextView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", DWebView.class);
        target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
        target.mDeviceBeenRewardView = Utils.findRequiredViewAsType(source, R.id.device_been_rewarded, "field 'mDeviceBeenRewardView'", LinearLayout.class);
        // The all-reward container and the back icon are clickable but not stored, so unbind has
        // nothing to clear for them.
        Utils.findRequiredView(source, R.id.container_all_reward, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SignInFragment target = this.target;
        // A second unbind returns here because the first call nulled target, so the fragment
        // fields are cleared only once.
        if (target == null) return;
        // Cleared before the fields; the local copy still reaches the fragment while the binding
        // itself no longer references it.
        this.target = null;
        target.rewardDay = null;
        target.rewardTenDay = null;
        target.mCalendarView = null;
        target.dataTime = null;
        target.keepSignDay = null;
        target.progress = null;
        target.normalScore = null;
        target.tenDayScore = null;
        target.keepSignDays = null;
        target.daySignRewardedView = null;
        target.keepSignRewardedView = null;
        target.isVipView = null;
        target.vipHint = null;
        target.rlContainer = null;
        target.mWebView = null;
        target.tvTopHint = null;
        target.mDeviceBeenRewardView = null;
    }
}
