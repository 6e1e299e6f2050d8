/*
 * Extends the list bindings with the toolbar views of an icon-wall topic fragment. These are the
 * search and back icons, the download button with its icon and two red-dot counters, and the
 * toolbar container, title and divider. Only fields are bound, with no click listeners, so the
 * fragment must attach its own handlers.
 */
package com.gh.zqzs.view.game.topic.iconwall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class TopicIconWallFragment_ViewBinding extends ListFragment_ViewBinding {

    public TopicIconWallFragment_ViewBinding(TopicIconWallFragment target, View source) {
        super(target, source);
        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'searchBtn'", ImageView.class);
        // downloadBtn and divider use the untyped lookup, so they are held as plain View and no
        // cast can fail for them. The other lookups throw if the id is missing or the view has
        // another type.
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
