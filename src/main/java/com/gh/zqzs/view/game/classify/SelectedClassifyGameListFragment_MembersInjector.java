/*
 * Writes the selected-classify view model factory into the fragment's factory field, although the
 * method name mentions viewModelFactory.
 */
package com.gh.zqzs.view.game.classify;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class SelectedClassifyGameListFragment_MembersInjector {
  public static void injectViewModelFactory(SelectedClassifyGameListFragment instance,
      ViewModelProviderFactory<SelectedClassifyGameListViewModel> viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
