/*
 * Looks up the sign-in page's views once, right after inflation, and keeps them as final fields so
 * the fragment can reach each one without more findViewById calls. Both inflate overloads end in
 * the private constructor, which stores the root and resolves every field from it. getRoot hands
 * back that same root for use as the fragment's view. No model is bound and nothing is rebound:
 * whatever the views show is set by the caller through these fields.
 */
package com.gh.zqzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.js.DWebView;
import com.gh.zqzs.common.widget.calendar.weiget.CalendarView;

/**
 * View binding for fragment_sign_in, the daily check-in page: the month calendar, today's sign-in
 * button and score, the streak mission row, the reward list button and the rules web view.
 */
public final class FragmentSignInBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTopHint;
    @NonNull
    public final TextView dateTime;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final TextView keepDay;
    @NonNull
    public final TextView normalScore;
    @NonNull
    public final TextView tvExtraScore;
    @NonNull
    public final ImageView ivIsVip;
    @NonNull
    public final TextView rewardDay;
    @NonNull
    public final LinearLayout haveSignIn;
    @NonNull
    public final RelativeLayout rlContainer;
    @NonNull
    public final TextView tvB;
    @NonNull
    public final TextView tenDayScore;
    @NonNull
    public final TextView stillDay;
    @NonNull
    public final TextView rewardTenDay;
    @NonNull
    public final LinearLayout haveSignIn2;
    @NonNull
    public final LinearLayout deviceBeenRewarded;
    /**
     * Resolved from the container_all_reward id, not an id matching its own name, so a search of
     * the layout for this view must use that id.
     */
    @NonNull
    public final View btnRewardList;
    @NonNull
    public final DWebView webView;

    private final View rootView;

    private FragmentSignInBinding(View rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.iv_back);
        this.tvTopHint = rootView.findViewById(R.id.tv_top_hint);
        this.dateTime = rootView.findViewById(R.id.date_time);
        this.calendarView = rootView.findViewById(R.id.calendar_view);
        this.keepDay = rootView.findViewById(R.id.keep_day);
        this.normalScore = rootView.findViewById(R.id.normal_score);
        this.tvExtraScore = rootView.findViewById(R.id.tv_extra_score);
        this.ivIsVip = rootView.findViewById(R.id.iv_is_vip);
        this.rewardDay = rootView.findViewById(R.id.reward_day);
        this.haveSignIn = rootView.findViewById(R.id.have_sign_in);
        this.rlContainer = rootView.findViewById(R.id.rl_container);
        this.tvB = rootView.findViewById(R.id.tv_b);
        this.tenDayScore = rootView.findViewById(R.id.ten_day_score);
        this.stillDay = rootView.findViewById(R.id.still_day);
        this.rewardTenDay = rootView.findViewById(R.id.reward_ten_day);
        this.haveSignIn2 = rootView.findViewById(R.id.have_sign_in2);
        this.deviceBeenRewarded = rootView.findViewById(R.id.device_been_rewarded);
        this.btnRewardList = rootView.findViewById(R.id.container_all_reward);
        this.webView = rootView.findViewById(R.id.webView);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true; the parent
        // only supplies layout params here, and attaching is done in the next step.
        View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSignInBinding(root);
    }
}
