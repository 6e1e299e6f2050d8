/*
 * Looks up the tab strip, pager and tab indicator in a fragment's inflated view and stores them in
 * its fields; unbind later sets those fields back to null so the fragment stops holding the views.
 */
package com.gh.zqzs.view.me.message;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public final class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view is not the requested class, and the
        // quoted text names the field in that error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabIndicator'", TabIndicatorView.class);
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        target.tabLayout = null;
        target.viewPager = null;
        target.mTabIndicator = null;
    }
}
