/*
 * Stores the supplied SelloutViewModel factory in the viewModelFactory field of a SelloutFragment,
 * with no check on it.
 */
package com.gh.zqzs.view.trade.mytrade.sellout;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class SelloutFragment_MembersInjector {
    public static void injectViewModelFactory(SelloutFragment instance, ViewModelProviderFactory<SelloutViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
