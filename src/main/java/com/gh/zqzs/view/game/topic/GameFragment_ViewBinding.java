/*
 * Binds the fragment's view pager, tab layout and tab indicator: each is looked up by id under
 * source and stored on the target's matching field, so a layout missing any one fails during
 * construction.
 */
package com.gh.zqzs.view.game.topic;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public final class GameFragment_ViewBinding implements Unbinder {
  @UiThread
  public GameFragment_ViewBinding(GameFragment target, View source) {
    // findRequiredViewAsType throws, quoting the field name, if the id is absent or the view has
    // another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabIndicator'", TabIndicatorView.class);
  }

  @Override
  public void unbind() {
  }
}
