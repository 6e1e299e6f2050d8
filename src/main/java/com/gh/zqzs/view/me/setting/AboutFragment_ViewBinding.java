package com.gh.zqzs.view.me.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.beieryouxi.zqyxh.R;

/**
 * Three items share onClick, while the icon alone gets a long-click binding.
 */
public final class AboutFragment_ViewBinding implements Unbinder {
    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        c.c(source, R.id.item_contact, "method 'onClick'").setOnClickListener(new b() {
            public void a(View v) {
                target.onClick(v);
            }
        });
        c.c(source, R.id.item_website, "method 'onClick'").setOnClickListener(new b() {
            public void a(View v) {
                target.onClick(v);
            }
        });
        c.c(source, R.id.item_telephone, "method 'onClick'").setOnClickListener(new b() {
            public void a(View v) {
                target.onClick(v);
            }
        });
        // Returning true marks the long press as consumed whatever onLongClick does, so no plain
        // click follows it.
        c.c(source, R.id.iv_icon, "method 'onLongClick'").setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                target.onLongClick(v);
                return true;
            }
        });
    }
}
