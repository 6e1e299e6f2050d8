/*
 * Binds the tab strip, pager and tab indicator of the my-trade layout into the fragment's fields.
 * The binding stores nothing, so unbind has no target to clear and leaves those fields set.
 */
package com.gh.zqzs.view.trade.mytrade;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public final class MyTradeFragment_ViewBinding implements Unbinder {
  public MyTradeFragment_ViewBinding(MyTradeFragment target, View source) {
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabIndicator'", TabIndicatorView.class);
  }

  @Override
  public void unbind() {
  }
}
