/*
 * Butter Knife binding that copies GhostActivity's toolbar and download views out of the source
 * view once, in the constructor. No lookup here throws for a missing id, so any of these fields
 * can end up null in the activity.
 */
package com.gh.zqzs.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class GhostActivity_ViewBinding implements Unbinder {
  @UiThread
  public GhostActivity_ViewBinding(GhostActivity target, View source) {
    // toolbarContainer, downloadContainer, searchBtn and downloadBtn use plain findViewById, so
    // they stay null when the layout lacks those ids. The other fields go through Utils.findOptionalViewAsType with
    // their field name.
    target.toolbarContainer = source.findViewById(R.id.container_toolbar);
    // findOptionalViewAsType returns null for an absent id but still casts a view it finds. An id
    // bound to the wrong widget type fails here, with the quoted field name in the message.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarRightTv = Utils.findOptionalViewAsType(source, R.id.tv_right_toolbar, "field 'toolbarRightTv'", TextView.class);
    target.back = Utils.findOptionalViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.downloadContainer = source.findViewById(R.id.container_download);
    target.searchBtn = source.findViewById(R.id.iv_search);
    target.downloadBtn = source.findViewById(R.id.btn_download);
    target.downloadRedDotTv = Utils.findOptionalViewAsType(source, R.id.download_red_dot, "field 'downloadRedDotTv'", TextView.class);
    target.downloadSmallRedDotTv = Utils.findOptionalViewAsType(source, R.id.download_small_red_dot, "field 'downloadSmallRedDotTv'", TextView.class);
  }

  /**
   * Because unbind is empty, unbinding leaves every field pointing at its view.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
