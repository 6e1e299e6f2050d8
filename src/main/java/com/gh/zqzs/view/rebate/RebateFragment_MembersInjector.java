/*
 * Assigns the given ViewModelProviderFactory for RebateViewModel directly to a RebateFragment's
 * viewModelFactory field.
 */
package com.gh.zqzs.view.rebate;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class RebateFragment_MembersInjector {
  public static void injectViewModelFactory(RebateFragment instance,
      ViewModelProviderFactory<RebateViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
