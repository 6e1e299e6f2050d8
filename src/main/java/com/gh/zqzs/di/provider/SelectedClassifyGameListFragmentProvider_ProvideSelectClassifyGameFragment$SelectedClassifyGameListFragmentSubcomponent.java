package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.classify.SelectedClassifyGameListFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects fields into SelectedClassifyGameListFragment instances.
 */
public interface SelectedClassifyGameListFragmentProvider_ProvideSelectClassifyGameFragment$SelectedClassifyGameListFragmentSubcomponent extends AndroidInjector<SelectedClassifyGameListFragment> {
  /**
   * Factory that creates this subcomponent for each SelectedClassifyGameListFragment being
   * injected.
   */
  interface Factory extends AndroidInjector.Factory<SelectedClassifyGameListFragment> {}
}
