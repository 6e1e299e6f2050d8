/*
 * Binds DorsaniaFragment's tab layout, view pager and tab indicator into its fields and clears
 * them again in unbind. The fragment is held in target between the two calls.
 */
package com.gh.zqzs.view.discover.dorsania;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public final class DorsaniaFragment_ViewBinding implements Unbinder {
    private DorsaniaFragment target;

    public DorsaniaFragment_ViewBinding(DorsaniaFragment target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabIndicator'", TabIndicatorView.class);
    }

    @Override
    public void unbind() {
        DorsaniaFragment target = this.target;
        // A null target means unbind already ran, so a repeat call returns quietly. Target is
        // nulled before the fields so that later calls hit this check.
        if (target == null) return;
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.mTabIndicator = null;
    }

}
