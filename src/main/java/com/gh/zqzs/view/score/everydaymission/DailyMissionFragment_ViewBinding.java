/*
 * Fills the fields of a DailyMissionFragment from its inflated layout in the constructor, and
 * keeps a reference to that fragment so that unbind can later null the same fields. The
 * constructor must run before the fragment uses the fields, and unbind after the view hierarchy is
 * gone.
 */
package com.gh.zqzs.view.score.everydaymission;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public final class DailyMissionFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind call; null means nothing is bound any
     * longer.
     */
    private DailyMissionFragment target;

    public DailyMissionFragment_ViewBinding(DailyMissionFragment dailyMissionFragment, View view) {
        this.target = dailyMissionFragment;
        // Every lookup here throws if its id is missing or has the wrong view class, so a partly
        // bound fragment is not left behind silently.
        dailyMissionFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        dailyMissionFragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        dailyMissionFragment.topHint = Utils.findRequiredViewAsType(view, R.id.top_hint, "field 'topHint'", TextView.class);
        dailyMissionFragment.loadingView = Utils.findRequiredViewAsType(view, R.id.pg_list_loading, "field 'loadingView'", LoadingView.class);
        dailyMissionFragment.loadErroView = Utils.findRequiredViewAsType(view, R.id.container_error, "field 'loadErroView'", TextView.class);
    }

    /**
     * Clears the bound views so the fragment does not hold them after the view hierarchy
     * is destroyed.
     */
    @Override
    public void unbind() {
        // Copying to a local and nulling the field first makes a second unbind call return early
        // instead of clearing the fields again.
        DailyMissionFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.topHint = null;
        target.loadingView = null;
        target.loadErroView = null;
    }
}
