/*
 * Binds the trade screen's pager, tab strip, tab indicator, title texts and back icon into the
 * fragment. Clicks on the back icon, the my-trade text and the notice icon all go to the single
 * onClick, which must tell them apart by the view it receives. The three clickable views are kept
 * in this binding so that unbind can remove their listeners after nulling the fragment's fields.
 */
package com.gh.zqzs.view.trade;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public final class MainTradeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind, so any later call returns early.
   */
  private MainTradeFragment target;

  private View viewIvBack;

  private View viewTvMyTrade;

  private View viewIvNotice;

  public MainTradeFragment_ViewBinding(final MainTradeFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabIndicator'", TabIndicatorView.class);
    // A single lookup serves both the mBackIv field and the listener: the view is fetched once,
    // then cast to ImageView, which throws if it is another type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackIv' and method 'onClick'");
    viewIvBack = view;
    target.mBackIv = Utils.castView(view, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mCenterTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mCenterTitleTv'", TextView.class);
    // The my-trade text has no fragment field; only viewTvMyTrade keeps it.
    view = Utils.findRequiredView(source, R.id.tv_my_trade, "method 'onClick'");
    viewTvMyTrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClick'");
    viewIvNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainTradeFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.mTabIndicator = null;
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mCenterTitleTv = null;

    // Removing the listeners lets these views drop their references to the fragment.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvMyTrade.setOnClickListener(null);
    viewTvMyTrade = null;
    viewIvNotice.setOnClickListener(null);
    viewIvNotice = null;
  }
}
