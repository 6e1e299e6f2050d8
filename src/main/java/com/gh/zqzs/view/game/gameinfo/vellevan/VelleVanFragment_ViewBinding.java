/*
 * Fills a VelleVanFragment's tab layout, view pager and tab indicator fields from the root view
 * through Utils.d. Each call passes the view's id, a description naming the field, and the
 * expected class.
 */
package com.gh.zqzs.view.game.gameinfo.vellevan;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public final class VelleVanFragment_ViewBinding implements Unbinder {
  @UiThread
  public VelleVanFragment_ViewBinding(VelleVanFragment target, View source) {
    target.tabLayout = Utils.d(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.d(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.mTabIndicator = Utils.d(source, R.id.tab_indicator, "field 'mTabIndicator'", TabIndicatorView.class);
  }

  /**
   * This binding keeps no state, so unbind has nothing to clear and the three fields stay set.
   */
  @Override
  public void unbind() {
  }
}
