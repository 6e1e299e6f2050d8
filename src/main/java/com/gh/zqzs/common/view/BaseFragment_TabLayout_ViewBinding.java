/*
 * Binds the tab layout, view pager and tab indicator of a BaseFragment_TabLayout into its fields
 * with ButterKnife. A missing or wrongly typed view throws IllegalStateException.
 */
package com.gh.zqzs.common.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public class BaseFragment_TabLayout_ViewBinding implements Unbinder {

    public BaseFragment_TabLayout_ViewBinding(BaseFragment_TabLayout target, View source) {
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_view_pager, "field 'mViewPager'", ControllableViewPager.class);
        target.mTabIndicatorView = Utils.findRequiredViewAsType(source, R.id.fragment_tab_indicator, "field 'mTabIndicatorView'", TabIndicatorView.class);
    }

    /**
     * No target is kept and nothing is cleared, so the three fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
