/*
 * Stores the given view model factory in BankuaiListFragment's field through a direct assignment
 * with no checks.
 */
package com.gh.zqzs.view.game.bankuai;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class BankuaiListFragment_MembersInjector {
  public static void injectViewModelFactory(BankuaiListFragment instance,
      ViewModelProviderFactory<BankuaiListViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
