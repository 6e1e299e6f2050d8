/*
 * Stores the supplied RebateListViewModel factory in the viewModelFactory field of a
 * RebateListFragment, without any check.
 */
package com.gh.zqzs.view.rebate;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class RebateListFragment_MembersInjector {
    public static void injectViewModelFactory(RebateListFragment instance, ViewModelProviderFactory<RebateListViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
