/*
 * Writes the view model factory into DorsaniaListFragment's field; the field must be non-private
 * because this separate class sets it.
 */
package com.gh.zqzs.view.discover.dorsania;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class DorsaniaListFragment_MembersInjector {
  public static void injectViewModelFactory(DorsaniaListFragment instance,
      ViewModelProviderFactory<DorsaniaListViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
