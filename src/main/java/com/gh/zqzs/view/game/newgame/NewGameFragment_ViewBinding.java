/*
 * Fills a NewGameFragment's view pager, tab layout and tab indicator fields from the root view.
 * Each lookup throws if its id is missing or the view has another class, and it names the field in
 * the message.
 */
package com.gh.zqzs.view.game.newgame;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public final class NewGameFragment_ViewBinding implements Unbinder {
  @UiThread
  public NewGameFragment_ViewBinding(NewGameFragment target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabIndicator'", TabIndicatorView.class);
  }

  /**
   * Nothing is stored by this binding, so unbind has an empty body and the fields are left in
   * place.
   */
  @Override
  public void unbind() {
  }
}
