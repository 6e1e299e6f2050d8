/*
 * Assigns the view-model factory to FindPasswordFirstFragment's viewModelFactory field as passed,
 * null included, replacing any value set before.
 */
package com.gh.zqzs.view.me.findpassword;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class FindPasswordFirstFragment_MembersInjector {
  public static void injectViewModelFactory(FindPasswordFirstFragment instance,
      ViewModelProviderFactory<FindPasswordFirstViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
