/*
 * Wires the reset and back buttons of the second find-password step to the fragment's onClick
 * through debounced listeners. No fields are bound, so unbind is empty.
 */
package com.gh.zqzs.view.me.findpassword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class FindPasswordSecondFragment_ViewBinding implements Unbinder {

    public FindPasswordSecondFragment_ViewBinding(final FindPasswordSecondFragment target, View source) {
        View view;
        // Both ids are required; if btn_reset is missing, the constructor throws before the back
        // button gets a listener.
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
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
    }

    @Override
    public void unbind() {
    }
}
