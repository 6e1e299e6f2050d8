package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.evreVo.searchGame.SearchGameForBravimexFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that performs member injection for SearchGameForBravimexFragment.
 */
public interface SearchGameForBravimexFragmentProvider_ProvideSearchFragment$SearchGameForBravimexFragmentSubcomponent extends AndroidInjector<SearchGameForBravimexFragment> {
  /**
   * Creates the injector for each SearchGameForBravimexFragment instance as it is injected.
   */
  interface Factory extends AndroidInjector.Factory<SearchGameForBravimexFragment> {}
}
