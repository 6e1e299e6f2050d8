/*
 * Fills a rank fragment's view fields from its inflated layout, wires its download and search
 * buttons to one click handler, and releases those fields on unbind. The constructor must run
 * after the layout exists. Every lookup is required and throws an IllegalStateException naming the
 * field when an id is absent or the view has the wrong type. Unbind then clears the same six
 * fields the constructor set.
 */
package com.gh.zqzs.view.game.rank;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.gh.zqzs.common.widget.LoadingView;

public final class RankGameFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment; it is null once unbinding has run.
     */
    private RankGameFragment target;

    public RankGameFragment_ViewBinding(final RankGameFragment target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.downloadRedDotTv = Utils.findRequiredViewAsType(source, R.id.download_red_dot, "field 'downloadRedDotTv'", TextView.class);
        target.downloadSmallRedDotTv = Utils.findRequiredViewAsType(source, R.id.download_small_red_dot, "field 'downloadSmallRedDotTv'", TextView.class);
        target.errorTv = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'errorTv'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_download, "method 'onClick'");
        // A debouncing listener drops a second click that arrives close behind the first. Both
        // buttons call the same onClickView, so that method must branch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        RankGameFragment target = this.target;
        // A second unbind finds target already null and returns quietly instead of failing.
        if (target == null) {
            return;
        }
        this.target = null;

        // Nulling each view field lets the fragment outlive its view hierarchy without holding on
        // to it.
        target.tabLayout = null;
        target.viewPager = null;
        target.downloadRedDotTv = null;
        target.downloadSmallRedDotTv = null;
        target.errorTv = null;
        target.loadingView = null;
    }
}
