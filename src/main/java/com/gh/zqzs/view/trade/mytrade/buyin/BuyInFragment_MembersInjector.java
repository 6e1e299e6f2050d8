/*
 * Stores the supplied BuyinViewModel factory in a BuyInFragment's viewModelFactory field, with no
 * check on the value.
 */
package com.gh.zqzs.view.trade.mytrade.buyin;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class BuyInFragment_MembersInjector {
    public static void injectViewModelFactory(BuyInFragment instance, ViewModelProviderFactory<BuyinViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
