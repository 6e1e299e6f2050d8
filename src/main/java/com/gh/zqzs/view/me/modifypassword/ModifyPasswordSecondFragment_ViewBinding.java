/*
 * Routes clicks on the reset button and the back icon to the fragment's onClick, which receives
 * the clicked view to tell them apart; nothing is stored, so unbind is empty.
 */
package com.gh.zqzs.view.me.modifypassword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class ModifyPasswordSecondFragment_ViewBinding implements Unbinder {
    public ModifyPasswordSecondFragment_ViewBinding(final ModifyPasswordSecondFragment target, View source) {
        // A missing id throws while this constructor runs rather than failing on the first click.
        Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
