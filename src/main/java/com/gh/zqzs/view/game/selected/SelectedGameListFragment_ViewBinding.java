/*
 * Extends the list binding for a SelectedGameListFragment. Once the ListFragment_ViewBinding
 * constructor has run, it fills the banner pager, toolbar, app bar, search bar and red-dot badge
 * fields on the fragment. It then attaches debounced click listeners to six buttons and
 * containers, all of which call the fragment's onClick. Fields are looked up through Utils.d with
 * an expected class, or through Utils.c without one.
 */
package com.gh.zqzs.view.game.selected;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.google.android.material.appbar.AppBarLayout;

public final class SelectedGameListFragment_ViewBinding extends ListFragment_ViewBinding {
  @UiThread
  public SelectedGameListFragment_ViewBinding(final SelectedGameListFragment target,
      View source) {
    // The parent constructor must run first, as Java requires, so anything it binds is in place
    // before this subclass adds its own fields.
    super(target, source);

    target.bannerViewpager = Utils.d(source, R.id.viewpager_banner, "field 'bannerViewpager'", ControllableViewPager.class);
    // The toolbar and topContainer fields go through Utils.c, which takes no class argument,
    // unlike the other fields.
    target.toolbar = Utils.c(source, R.id.toolbar, "field 'toolbar'");
    target.appBar = Utils.d(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.topContainer = Utils.c(source, R.id.container_top, "field 'topContainer'");
    target.searchHintTv = Utils.d(source, R.id.et_search, "field 'searchHintTv'", TextView.class);
    // Two parallel badge sets are bound, the plain ids and a home_ prefixed copy, each with a
    // notice dot, a download dot and a small download dot.
    target.noticeRedDotTv = Utils.d(source, R.id.notice_red_dot, "field 'noticeRedDotTv'", TextView.class);
    target.downloadRedDotTv = Utils.d(source, R.id.download_red_dot, "field 'downloadRedDotTv'", TextView.class);
    target.downloadSmallRedDotTv = Utils.d(source, R.id.download_small_red_dot, "field 'downloadSmallRedDotTv'", TextView.class);
    target.homeNoticeRedDotTv = Utils.d(source, R.id.home_notice_red_dot, "field 'homeNoticeRedDotTv'", TextView.class);
    target.homeDownloadRedDotTv = Utils.d(source, R.id.home_download_red_dot, "field 'homeDownloadRedDotTv'", TextView.class);
    target.homeDownloadSmallRedDotTv = Utils.d(source, R.id.home_download_small_red_dot, "field 'homeDownloadSmallRedDotTv'", TextView.class);
    target.searchBarContainer = Utils.d(source, R.id.search_bar_container, "field 'searchBarContainer'", LinearLayout.class);
    View view;
    // The listeners are not kept in fields, so nothing in this class records them for later
    // removal.
    view = Utils.c(source, R.id.btn_notice, "method 'onClick'");
    // Each tap is debounced and passed to the same target.onClick with the tapped view, so onClick
    // receives six different sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.c(source, R.id.btn_download, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.c(source, R.id.container_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The home_ buttons mirror btn_notice, btn_download and the search container, giving a second
    // set of click sources for the same handler.
    view = Utils.c(source, R.id.btn_home_notice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.c(source, R.id.btn_home_download, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.c(source, R.id.btn_home_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
