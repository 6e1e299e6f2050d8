/*
 * Binds the fragment's tab strip, pager and tab indicator from the inflated layout into its
 * fields. Unbind sets those fields back to null, so the fragment must not use them after it
 * returns.
 */
package com.gh.zqzs.view.me.voucher;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public final class MyVoucherFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can reach the fragment. It is nulled on the first unbind, so a second
   * call returns without doing anything.
   */
  private MyVoucherFragment target;

  public MyVoucherFragment_ViewBinding(MyVoucherFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text only names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabIndicator'", TabIndicatorView.class);
  }

  @Override
  public void unbind() {
    MyVoucherFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mTabIndicator = null;
  }
}
