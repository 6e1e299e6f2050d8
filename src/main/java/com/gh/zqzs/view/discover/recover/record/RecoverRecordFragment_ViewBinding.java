/*
 * Extends the list fragment's binding with a divider view and a hint text view whose clicks are
 * forwarded to the fragment's onViewClick.
 */
package com.gh.zqzs.view.discover.recover.record;

import android.view.View;
import android.widget.TextView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class RecoverRecordFragment_ViewBinding extends ListFragment_ViewBinding {

    public RecoverRecordFragment_ViewBinding(RecoverRecordFragment target, View source) {
        // The parent binding runs first so the list fields it owns are set before this subclass
        // adds its own.
        super(target, source);
        target.mDivider = butterknife.internal.Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_hint, "field 'mHint' and method 'onViewClick'");
        target.mHint = butterknife.internal.Utils.castView(view, R.id.tv_hint, "field 'mHint'", TextView.class);
        // The debouncing listener suppresses rapid repeated taps, so onViewClick is not run
        // several times for one burst.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }


}
