/*
 * Supplies the three views a tabbed my-games screen needs (the pager, the tab strip and the
 * TabIndicatorView) by storing them in the fragment's fields. It binds no click handlers and does
 * not extend the list base binding.
 */
package com.gh.zqzs.view.game.mygame;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.b.c;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public final class MyGameFragment_ViewBinding implements Unbinder {

    public MyGameFragment_ViewBinding(MyGameFragment fragment, View view) {
        super();

        fragment.viewPager = c.d(view, R.id.my_game_viewpager, "field 'viewPager'", ViewPager.class);
        fragment.tabLayout = c.d(view, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        fragment.mTabIndicator = c.d(view, R.id.tab_indicator, "field 'mTabIndicator'", TabIndicatorView.class);
    }

    @Override
    public void unbind() {

    }
}
