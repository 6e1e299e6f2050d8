/*
 * Attaches the fragment's onViewClick to three views (notice button, member symbol, wealth level
 * icon) when the binding is built; onViewClick gets the clicked view and must branch on it.
 */
package com.gh.zqzs.view.me.personcenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class SocialPageFragment_ViewBinding implements Unbinder {
    public SocialPageFragment_ViewBinding(final SocialPageFragment target, View source) {
        // The quoted description only appears in the exception thrown when the layout lacks this
        // id.
        Utils.findRequiredView(source, R.id.btn_notice, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.iv_member_symbol, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.iv_wealth_level, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Nothing to clear, because no view references were written into the fragment.
     */
    @Override
    public void unbind() {
    }
}
