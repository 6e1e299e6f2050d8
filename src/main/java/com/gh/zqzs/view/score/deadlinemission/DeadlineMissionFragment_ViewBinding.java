/*
 * Binds views from an inflated fragment layout into fields of DeadlineMissionFragment when this
 * binding is constructed, so the constructor must run after the layout is inflated and before the
 * fragment reads those fields.
 */
package com.gh.zqzs.view.score.deadlinemission;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;

public final class DeadlineMissionFragment_ViewBinding implements Unbinder {
    public DeadlineMissionFragment_ViewBinding(DeadlineMissionFragment deadlineMissionFragment, View view) {
        // Each lookup fails at once if the id is absent from the view or the view is not of the
        // given class; the quoted field name only labels that failure.
        deadlineMissionFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        deadlineMissionFragment.loadingView = Utils.findRequiredViewAsType(view, R.id.pg_list_loading, "field 'loadingView'", LoadingView.class);
        deadlineMissionFragment.bottomHint = Utils.findRequiredViewAsType(view, R.id.bottom_hint, "field 'bottomHint'", TextView.class);
        deadlineMissionFragment.errorView = Utils.findRequiredViewAsType(view, R.id.container_error, "field 'errorView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
