/*
 * Wires four views of a password-change screen (next, switch way, back, get code) to the
 * fragment's single onClick, which must tell them apart by the clicked view it receives. No view
 * fields are stored, so unbind has nothing to release.
 */
package com.gh.zqzs.view.me.modifypassword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class ModifyPasswordFirstFragment_ViewBinding implements Unbinder {
    public ModifyPasswordFirstFragment_ViewBinding(final ModifyPasswordFirstFragment target, View source) {
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap on next reaches onClick once.
        Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.btn_switch_way, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.tv_get_code, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
