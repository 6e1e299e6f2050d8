/*
 * Sets FindPasswordSecondFragment's viewModelFactory to the given factory with no null check; each
 * call overwrites the previous value.
 */
package com.gh.zqzs.view.me.findpassword;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class FindPasswordSecondFragment_MembersInjector {
  public static void injectViewModelFactory(FindPasswordSecondFragment instance,
      ViewModelProviderFactory<FindPasswordSecondViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
