/*
 * Gives AccountRecoverFragment its view model factory by assigning the field directly; whatever is
 * passed, null included, is stored.
 */
package com.gh.zqzs.view.discover.recover;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class AccountRecoverFragment_MembersInjector {
  public static void injectViewModelFactory(AccountRecoverFragment instance,
      ViewModelProviderFactory<AccountRecoverViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
