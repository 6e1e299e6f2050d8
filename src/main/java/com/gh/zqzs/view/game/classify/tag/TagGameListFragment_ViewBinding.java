/*
 * Wires three filter controls of a tag game list to a single handler. After the shared list
 * bindings run, the filter_hot, filter_last and filter_anchor views each get a listener that
 * passes the tapped view to the fragment's onClick. That handler can only tell the three apart by
 * the view it receives.
 */
package com.gh.zqzs.view.game.classify.tag;

import android.view.View;

import butterknife.b.b;
import butterknife.b.c;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class TagGameListFragment_ViewBinding extends ListFragment_ViewBinding {

    /**
     * fragment is final so that the anonymous listeners below can capture it and call back into it
     * on each tap.
     */
    public TagGameListFragment_ViewBinding(final TagGameListFragment fragment, View view) {
        super(fragment, view);

        View view1 = c.c(view, R.id.filter_hot, "method 'onClick'");
        view1.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onClick(v);
            }
        });

        View view2 = c.c(view, R.id.filter_last, "method 'onClick'");
        view2.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onClick(v);
            }
        });

        View view3 = c.c(view, R.id.filter_anchor, "method 'onClick'");
        view3.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onClick(v);
            }
        });
    }
}
