/*
 * Stores the supplied BrileVexViewModel factory in a BrileVexFragment's viewModelFactory field,
 * with no check on the value.
 */
package com.gh.zqzs.view.trade.brilevex;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class BrileVexFragment_MembersInjector {
    public static void injectViewModelFactory(BrileVexFragment instance, ViewModelProviderFactory<BrileVexViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
