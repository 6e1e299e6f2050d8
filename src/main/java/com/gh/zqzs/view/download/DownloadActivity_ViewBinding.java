/*
 * Fills five view fields of DownloadActivity from the layout in its constructor, looking each one
 * up by id and expected type, then nulls all of them in unbind so the activity keeps no view
 * references afterwards.
 */
package com.gh.zqzs.view.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public final class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.d(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.d(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.tvTitle = Utils.d(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.backContainer = Utils.d(source, R.id.iv_back, "field 'backContainer'", ImageView.class);
    target.mTabIndicator = Utils.d(source, R.id.tab_indicator, "field 'mTabIndicator'", TabIndicatorView.class);
  }

  @Override
  public void unbind() {
    DownloadActivity target = this.target;
    // Unbinding twice is an error here: the second call sees target already cleared and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.tvTitle = null;
    target.backContainer = null;
    target.mTabIndicator = null;
  }
}
