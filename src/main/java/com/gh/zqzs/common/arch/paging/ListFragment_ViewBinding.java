/*
 * Binds a ListFragment's views with ButterKnife: the recycler view, swipe-refresh layout, loading
 * view, and the error container with its text and button. Subclass bindings call this constructor
 * first and then bind their own views. unbind nulls the same six fields and the held target.
 */
package com.gh.zqzs.common.arch.paging;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public class ListFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment until unbind; null afterwards marks the binding as cleared.
     */
    private ListFragment target;

    public ListFragment_ViewBinding(ListFragment target, View source) {
        this.target = target;
        // Each required lookup throws IllegalStateException, naming the field in its message, if
        // source lacks the id or the view has the wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.pg_list_loading, "field 'mLoadingView'", LoadingView.class);
        target.mErrorContainer = Utils.findRequiredView(source, R.id.container_error, "field 'mErrorContainer'");
        target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mErrorTv'", TextView.class);
        target.mErrorBtn = Utils.findRequiredViewAsType(source, R.id.btn_error, "field 'mErrorBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        ListFragment target = this.target;
        // Returning on a null target lets unbind be called more than once without error.
        if (target == null) {
            return;
        }
        this.target = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mLoadingView = null;
        target.mErrorContainer = null;
        target.mErrorTv = null;
        target.mErrorBtn = null;
    }
}
