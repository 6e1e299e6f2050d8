package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.evreVo.searchGame.SearchGameForBravimexFragment;

import dagger.android.AndroidInjector;

public abstract class SearchGameForBravimexFragmentProvider_ProvideSearchFragment {
  /**
   * Subcomponent that performs member injection for SearchGameForBravimexFragment.
   */
  public interface SearchGameForBravimexFragmentSubcomponent extends AndroidInjector<SearchGameForBravimexFragment> {
    /**
     * Creates the injector for each SearchGameForBravimexFragment instance as it is injected.
     */
    interface Factory extends AndroidInjector.Factory<SearchGameForBravimexFragment> {}
  }
}
