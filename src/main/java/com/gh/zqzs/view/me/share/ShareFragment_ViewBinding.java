/*
 * Sends clicks on the invite text to the fragment's onViewClick through a debouncing listener; no
 * fields are bound, so unbind is empty.
 */
package com.gh.zqzs.view.me.share;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class ShareFragment_ViewBinding implements Unbinder {
    public ShareFragment_ViewBinding(final ShareFragment target, View source) {
        // Throws while binding if the layout lacks this id.
        Utils.findRequiredView(source, R.id.tv_invite, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
