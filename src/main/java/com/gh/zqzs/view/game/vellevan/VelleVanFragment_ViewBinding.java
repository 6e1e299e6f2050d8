/*
 * Looks up the tab layout, view pager and tab indicator of a VelleVan fragment when constructed,
 * and sets those three fields back to null on unbind.
 */
package com.gh.zqzs.view.game.vellevan;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public final class VelleVanFragment_ViewBinding implements Unbinder {

    private VelleVanFragment target;

    public VelleVanFragment_ViewBinding(VelleVanFragment target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabIndicator'", TabIndicatorView.class);
    }

    @Override
    public void unbind() {
        VelleVanFragment target = this.target;
        // Unbind must run only once per binding, since target is null after the first call and the
        // next lines read through it.
        this.target = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.mTabIndicator = null;
    }
}
