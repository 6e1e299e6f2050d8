/*
 * Gives the Dorsania detail fragment a single tap target: the iv_kefu view gets a listener that
 * forwards the tapped view to the fragment's onClick. No view fields are stored on the fragment.
 */
package com.gh.zqzs.view.game.gamedetail.dorsania;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.beieryouxi.zqyxh.R;

public final class DorsaniaDetailFragment_ViewBinding implements Unbinder {

    public DorsaniaDetailFragment_ViewBinding(final DorsaniaDetailFragment fragment, View view) {
        View view1 = c.c(view, R.id.iv_kefu, "method 'onClick'");
        view1.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
