/*
 * Wires eleven controls of the new-game list to the fragment's single onClick method, after the
 * shared list views are bound. The ids fall into three groups: five date buttons (past, yesterday,
 * today, tomorrow, later), four type buttons numbered one to four, and the download and search
 * icons. Every listener forwards the tapped view unchanged, so onClick must tell all eleven apart
 * by view id. A new control in the layout needs a matching block here to be wired.
 */
package com.gh.zqzs.view.game.newgame;

import android.view.View;

import butterknife.b.b;
import butterknife.b.c;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class NewGameListFragment_ViewBinding extends ListFragment_ViewBinding {

    public NewGameListFragment_ViewBinding(final NewGameListFragment fragment, View view) {
        super(fragment, view);

        // The date filter buttons come first, in order from earliest to latest: past, yesterday,
        // today, tomorrow, later.
        View view1 = c.c(view, R.id.btn_past, "method 'onClick'");
        view1.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onClick(v);
            }
        });

        View view2 = c.c(view, R.id.btn_yesterday, "method 'onClick'");
        view2.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onClick(v);
            }
        });

        View view3 = c.c(view, R.id.btn_today, "method 'onClick'");
        view3.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onClick(v);
            }
        });

        View view4 = c.c(view, R.id.btn_tomorrow, "method 'onClick'");
        view4.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onClick(v);
            }
        });

        View view5 = c.c(view, R.id.btn_later, "method 'onClick'");
        view5.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onClick(v);
            }
        });

        // The four type buttons share the handler with the date buttons. Nothing in this binding
        // keeps the two groups apart, so onClick sees only the view.
        View view6 = c.c(view, R.id.btn_type_one, "method 'onClick'");
        view6.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onClick(v);
            }
        });

        View view7 = c.c(view, R.id.btn_type_two, "method 'onClick'");
        view7.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onClick(v);
            }
        });

        View view8 = c.c(view, R.id.btn_type_three, "method 'onClick'");
        view8.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onClick(v);
            }
        });

        View view9 = c.c(view, R.id.btn_type_four, "method 'onClick'");
        view9.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onClick(v);
            }
        });

        // The download and search icons also go to onClick, just as the same two ids go to
        // onViewClick in the game detail binding.
        View view10 = c.c(view, R.id.btn_download, "method 'onClick'");
        view10.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onClick(v);
            }
        });

        View view11 = c.c(view, R.id.iv_search, "method 'onClick'");
        view11.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onClick(v);
            }
        });
    }
}
