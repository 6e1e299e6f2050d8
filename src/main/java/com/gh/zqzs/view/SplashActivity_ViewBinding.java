/*
 * Fills SplashActivity's indicator container, pager, two indicator images and skip button from the
 * given view tree. It looks each one up by id and casts it to the field's type. No listeners or
 * references are stored, so unbind has nothing to undo.
 */
package com.gh.zqzs.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.beieryouxi.zqyxh.R;

public final class SplashActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup fails if the id is missing or the view is not of the named class; the quoted
     * field name is used in that error message.
     */
    public SplashActivity_ViewBinding(SplashActivity target, View source) {

        target.indicatorContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.container_indicator, "field 'indicatorContainer'", LinearLayout.class);
        target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vp_splash, "field 'viewPager'", ViewPager.class);
        target.indicator1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_indicator1, "field 'indicator1'", ImageView.class);
        target.indicator2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_indicator2, "field 'indicator2'", ImageView.class);
        target.skipBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'skipBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }

}
