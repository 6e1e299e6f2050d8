/*
 * Extends the list binding. The superclass constructor binds the recycler, refresh, loading and
 * error views, and then a listener on bt_hide_dialog forwards debounced clicks to the fragment's
 * onClick.
 */
package com.gh.zqzs.view.discover.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class ActivityAwardRecordListFragment_ViewBinding extends ListFragment_ViewBinding {

    /**
     * The inherited unbind clears only the list fields; this listener stays attached.
     */
    public ActivityAwardRecordListFragment_ViewBinding(final ActivityAwardRecordListFragment target, View source) {
        super(target, source);
        Utils.findRequiredView(source, R.id.bt_hide_dialog, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

}
