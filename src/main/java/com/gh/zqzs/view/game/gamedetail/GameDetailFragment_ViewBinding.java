/*
 * Connects five controls of the game detail screen (iv_back, iv_collect, btn_download, iv_search
 * and btn_comment) to the fragment's single onViewClick method. Each control gets its own listener
 * object, but every one of them forwards the tapped view unchanged, so the fragment must tell them
 * apart by view id. Unlike the list bindings in this package tree, this class does not extend a
 * base binding, so no shared list views are bound here.
 */
package com.gh.zqzs.view.game.gamedetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.beieryouxi.zqyxh.R;

public final class GameDetailFragment_ViewBinding implements Unbinder {

    public GameDetailFragment_ViewBinding(final GameDetailFragment fragment, View view) {

        View view1 = c.c(view, R.id.iv_back, "method 'onViewClick'");
        view1.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onViewClick(v);
            }
        });

        View view2 = c.c(view, R.id.iv_collect, "method 'onViewClick'");
        view2.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onViewClick(v);
            }
        });

        // btn_download shares its handler with navigation controls such as iv_back, so onViewClick
        // has to branch on the id to start a download.
        View view3 = c.c(view, R.id.btn_download, "method 'onViewClick'");
        view3.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onViewClick(v);
            }
        });

        View view4 = c.c(view, R.id.iv_search, "method 'onViewClick'");
        view4.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onViewClick(v);
            }
        });

        View view5 = c.c(view, R.id.btn_comment, "method 'onViewClick'");
        view5.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
