package com.gh.zqzs.view.game.evreVo.searchGame;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

/**
 * Assigns the search view model factory used by the bravimex game search fragment.
 */
public final class SearchGameForBravimexFragment_MembersInjector {
  public static void injectViewModelFactory(SearchGameForBravimexFragment instance,
      ViewModelProviderFactory<SearchGameForBravimexViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
