/*
 * Extends the list-fragment binding to bind `SelectJalsaZaFragment`'s search box, loading view and
 * hint text, with taps on the hint forwarded to `onClick`.
 */
package com.gh.zqzs.view.trade.brilevex.selectaccount;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;
import com.gh.zqzs.common.widget.LoadingView;

public final class SelectJalsaZaFragment_ViewBinding extends ListFragment_ViewBinding {
    public SelectJalsaZaFragment_ViewBinding(final SelectJalsaZaFragment fragment, View source) {
        // The parent constructor binds the views shared by list fragments before these
        // screen-specific ones.
        super(fragment, source);

        fragment.searchAccount = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchAccount'", EditText.class);
        fragment.loadingView = Utils.findRequiredViewAsType(source, R.id.pg_list_loading, "field 'loadingView'", LoadingView.class);

        View view;
        // `tv_hint` is looked up once as a plain `View`, so the same instance is cast into `hint`
        // and also receives the debounced listener.
        view = Utils.findRequiredView(source, R.id.tv_hint, "field 'hint' and method 'onClick'");
        fragment.hint = Utils.castView(view, R.id.tv_hint, "field 'hint'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
    }
}
