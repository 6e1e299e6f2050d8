/*
 * Extends the list fragment binding with toolbar, search, back and download views: the parent
 * binds its shared views first, then each id found under source is stored on the target field of
 * the same role.
 */
package com.gh.zqzs.view.game.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class GameIconWallListFragment_ViewBinding extends ListFragment_ViewBinding {
  @UiThread
  public GameIconWallListFragment_ViewBinding(GameIconWallListFragment target, View source) {
    // Runs the parent list binding against the same target and source before any of this layout's
    // own views are assigned.
    super(target, source);

    target.searchBtn = Utils.d(source, R.id.iv_search, "field 'searchBtn'", ImageView.class);
    // findRequiredView returns a plain View, so downloadBtn and divider may be any view type; it
    // throws, quoting the field name, when the id is absent from source.
    target.downloadBtn = Utils.findRequiredView(source, R.id.btn_download, "field 'downloadBtn'");
    target.ivDownload = Utils.d(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    target.downloadRedDotTv = Utils.d(source, R.id.download_red_dot, "field 'downloadRedDotTv'", TextView.class);
    target.downloadSmallRedDotTv = Utils.d(source, R.id.download_small_red_dot, "field 'downloadSmallRedDotTv'", TextView.class);
    target.backIv = Utils.d(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.toolBarContainer = Utils.d(source, R.id.container_toolbar, "field 'toolBarContainer'", LinearLayout.class);
    target.title = Utils.d(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

}
