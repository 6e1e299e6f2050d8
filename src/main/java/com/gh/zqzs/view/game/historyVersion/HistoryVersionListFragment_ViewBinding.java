/*
 * Binds the hint text view of the history version list fragment into mHintTv, once the superclass
 * has bound the shared list views.
 */
package com.gh.zqzs.view.game.historyVersion;

import android.view.View;
import android.widget.TextView;

import butterknife.b.c;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class HistoryVersionListFragment_ViewBinding extends ListFragment_ViewBinding {

    public HistoryVersionListFragment_ViewBinding(HistoryVersionListFragment fragment, View view) {
        super(fragment, view);

        fragment.mHintTv = c.d(view, R.id.tv_hint, "field 'mHintTv'", TextView.class);
    }
}
