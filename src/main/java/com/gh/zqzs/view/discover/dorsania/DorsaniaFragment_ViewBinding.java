package com.gh.zqzs.view.discover.dorsania;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.b.c;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

/**
 * Its ids are camel case, such as tabLayout and viewPager, unlike the snake-case ids used by the
 * other bindings.
 */
public final class DorsaniaFragment_ViewBinding implements Unbinder {

    public DorsaniaFragment_ViewBinding(DorsaniaFragment target, View source) {
        target.tabLayout = c.d(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = c.d(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.mTabIndicator = c.d(source, R.id.tab_indicator, "field 'mTabIndicator'", TabIndicatorView.class);
    }

}
