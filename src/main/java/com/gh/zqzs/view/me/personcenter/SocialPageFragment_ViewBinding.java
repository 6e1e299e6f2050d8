package com.gh.zqzs.view.me.personcenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.beieryouxi.zqyxh.R;

/**
 * The notice button, member symbol and wealth level icon all call one onViewClick, so the handler
 * must branch on which view was clicked.
 */
public final class SocialPageFragment_ViewBinding implements Unbinder {
    public SocialPageFragment_ViewBinding(final SocialPageFragment target, View source) {
        c.c(source, R.id.btn_notice, "method 'onViewClick'").setOnClickListener(new b() {
            public void a(View v) {
                target.onViewClick(v);
            }
        });
        c.c(source, R.id.iv_member_symbol, "method 'onViewClick'").setOnClickListener(new b() {
            public void a(View v) {
                target.onViewClick(v);
            }
        });
        c.c(source, R.id.iv_wealth_level, "method 'onViewClick'").setOnClickListener(new b() {
            public void a(View v) {
                target.onViewClick(v);
            }
        });
    }
}
