/*
 * Binds a download-list fragment to its layout with ButterKnife. It finds five required views (a
 * RecyclerView, its SwipeRefreshLayout, and an error container with its text and button) and
 * writes them straight into the fragment's fields, attaching no click listeners. A missing id
 * throws IllegalStateException naming the field.
 */
package com.gh.zqzs.view.download;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public final class DownloadManagerFragment_ViewBinding implements Unbinder {
    public DownloadManagerFragment_ViewBinding(DownloadManagerFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // errorContainer is stored as a plain View, so any view class is accepted for
        // container_error.
        target.errorContainer = Utils.findRequiredView(source, R.id.container_error, "field 'errorContainer'");
        target.errorTv = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'errorTv'", TextView.class);
        target.errorBtn = Utils.findRequiredViewAsType(source, R.id.btn_error, "field 'errorBtn'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
