/*
 * Attaches debounced click listeners for the first find-password step. Clicks on get_code,
 * tv_get_code, tv_no_bind_mobile and iv_back all go to the fragment's onClick, which must tell
 * them apart by view id. No view is stored in a field, so unbind has nothing to clear.
 */
package com.gh.zqzs.view.me.findpassword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class FindPasswordFirstFragment_ViewBinding implements Unbinder {

    /**
     * Each lookup is required, so the layout must contain all four ids. Otherwise construction
     * throws before the later listeners are set.
     */
    public FindPasswordFirstFragment_ViewBinding(final FindPasswordFirstFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.get_code, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_bind_mobile, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
