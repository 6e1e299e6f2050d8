/*
 * Puts the EvreVoList view model factory into the fragment's viewModelFactory field with one
 * unchecked assignment.
 */
package com.gh.zqzs.view.game.evreVo;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class EvreVoListFragment_MembersInjector {
  public static void injectViewModelFactory(EvreVoListFragment instance,
      ViewModelProviderFactory<EvreVoListViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
