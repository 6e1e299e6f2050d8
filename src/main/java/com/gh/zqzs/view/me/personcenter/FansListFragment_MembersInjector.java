/*
 * Stores the given factory in FansListFragment's viewModelFactory field with no null check, before
 * the fragment reads it.
 */
package com.gh.zqzs.view.me.personcenter;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class FansListFragment_MembersInjector {
  public static void injectViewModelFactory(FansListFragment instance,
      ViewModelProviderFactory<FansListViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
