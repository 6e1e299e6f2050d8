/*
 * Assigns the supplied BuyAccountListViewModel factory directly to a BuyAccountListFragment's
 * viewModelFactory field, without checking the value.
 */
package com.gh.zqzs.view.trade.buyaccount;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class BuyAccountListFragment_MembersInjector {
    public static void injectViewModelFactory(BuyAccountListFragment instance, ViewModelProviderFactory<BuyAccountListViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
