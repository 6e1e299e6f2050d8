/*
 * Binds click handling for a score fragment: after the superclass binds the shared list views, two
 * required views get debouncing listeners that both call the fragment's onClick with the clicked
 * view.
 */
package com.gh.zqzs.view.score;

import android.view.View;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class MainScoreFragment_ViewBinding extends ListFragment_ViewBinding {

    public MainScoreFragment_ViewBinding(final MainScoreFragment target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws if the id is missing, so the layout must contain this view.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.vp_refresh_score, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The single handler must tell the two views apart by the passed view.
                target.onClick(clickedView);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.exchangeCoin, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }
}
