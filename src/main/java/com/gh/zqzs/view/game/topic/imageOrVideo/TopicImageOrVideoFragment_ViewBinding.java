/*
 * Binds the topic image-or-video fragment's toolbar and download widgets by ID, adding to the list
 * bindings its parent class sets up. The constructor looks up each view in the given root and
 * stores it on the target. It fails at once if an ID is missing or a typed view has the wrong
 * class.
 */
package com.gh.zqzs.view.game.topic.imageOrVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class TopicImageOrVideoFragment_ViewBinding extends ListFragment_ViewBinding {
  public TopicImageOrVideoFragment_ViewBinding(TopicImageOrVideoFragment target, View source) {
    // The parent binding does its own lookups on the same source before these toolbar lookups run.
    super(target, source);

    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'searchBtn'", ImageView.class);
    // Stored as a plain View, so no type check applies; the same holds for divider below.
    target.downloadBtn = Utils.findRequiredView(source, R.id.btn_download, "field 'downloadBtn'");
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    target.downloadRedDotTv = Utils.findRequiredViewAsType(source, R.id.download_red_dot, "field 'downloadRedDotTv'", TextView.class);
    target.downloadSmallRedDotTv = Utils.findRequiredViewAsType(source, R.id.download_small_red_dot, "field 'downloadSmallRedDotTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.toolBarContainer = Utils.findRequiredViewAsType(source, R.id.container_toolbar, "field 'toolBarContainer'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }
}
