package com.gh.zqzs.view.me.share;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.beieryouxi.zqyxh.R;

/**
 * The one bound view is the invite text, whose clicks go to onViewClick.
 */
public final class ShareFragment_ViewBinding implements Unbinder {
    public ShareFragment_ViewBinding(final ShareFragment target, View source) {
        c.c(source, R.id.tv_invite, "method 'onViewClick'").setOnClickListener(new b() {
            public void a(View v) {
                target.onViewClick(v);
            }
        });
    }
}
