/*
 * Binds a screenshot activity's pager and indicator text view by id at construction time, so both
 * fields are set before the constructor returns; a missing id or a view of the wrong type fails at
 * once.
 */
package com.gh.zqzs.view.game.gamedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class ScreenshotPagerActivity_ViewBinding implements Unbinder {

    @UiThread
    public ScreenshotPagerActivity_ViewBinding(ScreenshotPagerActivity activity, View view) {
        activity.mViewPager = Utils.findRequiredViewAsType(view, R.id.vp_screenshot, "field 'mViewPager'", ViewPager.class);
        activity.mIndicatorTv = Utils.findRequiredViewAsType(view, R.id.tv_indicator, "field 'mIndicatorTv'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
