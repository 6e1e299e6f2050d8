package com.gh.zqzs.view.me.modifypassword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.beieryouxi.zqyxh.R;

/**
 * Routes the next, switch-way, back and get-code clicks to one onClick, so that method must tell
 * them apart by the view it receives.
 */
public final class ModifyPasswordFirstFragment_ViewBinding implements Unbinder {
    public ModifyPasswordFirstFragment_ViewBinding(final ModifyPasswordFirstFragment target, View source) {
        c.c(source, R.id.btn_next, "method 'onClick'").setOnClickListener(new b() {
            public void a(View v) {
                target.onClick(v);
            }
        });
        c.c(source, R.id.btn_switch_way, "method 'onClick'").setOnClickListener(new b() {
            public void a(View v) {
                target.onClick(v);
            }
        });
        c.c(source, R.id.iv_back, "method 'onClick'").setOnClickListener(new b() {
            public void a(View v) {
                target.onClick(v);
            }
        });
        c.c(source, R.id.tv_get_code, "method 'onClick'").setOnClickListener(new b() {
            public void a(View v) {
                target.onClick(v);
            }
        });
    }
}
