/*
 * Binds the view pager, tab layout and tab indicator of a topic tab fragment from its layout, and
 * clears them again on unbind.
 */
package com.gh.zqzs.view.game.topic.tab;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

/**
 * Same bindings as the vellevan tab fragment. Only the order of lookups differs, and that order has
 * no effect on the result.
 */
public final class TopicTabFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so it marks whether the bindings are still live.
     */
    private TopicTabFragment target;

    public TopicTabFragment_ViewBinding(TopicTabFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabIndicator'", TabIndicatorView.class);
    }

    @Override
    public void unbind() {
        TopicTabFragment target = this.target;
        // A second unbind throws here rather than returning quietly, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These are the three fields the constructor set; a field added there must also be cleared
        // here.
        target.viewPager = null;
        target.tabLayout = null;
        target.mTabIndicator = null;
    }
}
