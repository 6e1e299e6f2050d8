/*
 * Assigns the supplied factory for VoucherListFragmentViewModel directly to the viewModelFactory
 * field of a VoucherListFragment, without checking it.
 */
package com.gh.zqzs.view.me.voucher;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class VoucherListFragment_MembersInjector {
    public static void injectViewModelFactory(VoucherListFragment instance, ViewModelProviderFactory<VoucherListFragmentViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
