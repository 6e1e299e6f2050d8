/*
 * Stores the supplied RebatePlanListViewModel factory in a RebatePlanListFragment's
 * viewModelFactory field, without any check.
 */
package com.gh.zqzs.view.rebate;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class RebatePlanListFragment_MembersInjector {
    public static void injectViewModelFactory(RebatePlanListFragment instance, ViewModelProviderFactory<RebatePlanListViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
