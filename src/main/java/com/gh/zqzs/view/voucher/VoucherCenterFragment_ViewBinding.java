/*
 * Attaches debounced click listeners to five views in `VoucherCenterFragment`'s layout, all
 * forwarding to `onViewClick`, and binds no fields. It stores neither the fragment nor any view,
 * so its `unbind` has nothing to release and leaves the listeners attached.
 */
package com.gh.zqzs.view.voucher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class VoucherCenterFragment_ViewBinding implements Unbinder {
    public VoucherCenterFragment_ViewBinding(final VoucherCenterFragment fragment, View source) {

        // Each view is looked up only to set its listener, and no reference is kept; `onViewClick`
        // must use the id of `v` to tell the navigation icon, the right title and the three icons
        // apart.
        Utils.findRequiredView(source, R.id.navigation_icon, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClick(v);
            }
        });

        Utils.findRequiredView(source, R.id.tv_right_title, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClick(v);
            }
        });

        Utils.findRequiredView(source, R.id.iv_all, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClick(v);
            }
        });

        Utils.findRequiredView(source, R.id.iv_0_play, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClick(v);
            }
        });

        Utils.findRequiredView(source, R.id.iv_discount, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClick(v);
            }
        });
    }

    /**
     * Empty because the constructor keeps no target or view reference to clear; the five listeners
     * stay on their views.
     */
    @Override
    public void unbind() {
    }
}
