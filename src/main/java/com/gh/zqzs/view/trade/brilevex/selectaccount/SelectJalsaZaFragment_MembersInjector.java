/*
 * Stores the supplied SelectJalsaZaViewModel factory in the viewModelFactory field of a
 * SelectJalsaZaFragment, with no check on it.
 */
package com.gh.zqzs.view.trade.brilevex.selectaccount;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class SelectJalsaZaFragment_MembersInjector {
    public static void injectViewModelFactory(SelectJalsaZaFragment instance, ViewModelProviderFactory<SelectJalsaZaViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
