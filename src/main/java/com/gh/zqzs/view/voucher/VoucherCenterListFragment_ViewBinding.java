/*
 * Binds a voucher list fragment's clicks: once the superclass binds the shared list views, the
 * navigation icon and the right-hand title each get a debouncing listener calling onViewClick.
 */
package com.gh.zqzs.view.voucher;

import android.view.View;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class VoucherCenterListFragment_ViewBinding extends ListFragment_ViewBinding {

    public VoucherCenterListFragment_ViewBinding(final VoucherCenterListFragment target,
            View source) {
        super(target, source);

        View view;
        // The string only names the target method in the error raised when this id is absent.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.navigation_icon, "method 'onViewClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // A second lookup reuses the local; the first listener already holds its own view.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_right_title, "method 'onViewClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Debouncing drops rapid repeat taps across both views, not just this one.
                target.onViewClick(clickedView);
            }
        });
    }
}
