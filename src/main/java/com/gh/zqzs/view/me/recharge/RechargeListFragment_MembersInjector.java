/*
 * Stores the supplied factory in RechargeListFragment's viewModelFactory field unchanged, so it
 * must run before the fragment reads it.
 */
package com.gh.zqzs.view.me.recharge;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class RechargeListFragment_MembersInjector {
  public static void injectViewModelFactory(RechargeListFragment instance,
      ViewModelProviderFactory<RechargeListViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
