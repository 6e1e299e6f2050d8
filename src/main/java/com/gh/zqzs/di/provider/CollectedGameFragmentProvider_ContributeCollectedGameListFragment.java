package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.collected.CollectedGameListFragment;

import dagger.android.AndroidInjector;

public abstract class CollectedGameFragmentProvider_ContributeCollectedGameListFragment {
  /**
   * Injects CollectedGameListFragment; the Factory creates one for each fragment instance.
   */
  public interface CollectedGameListFragmentSubcomponent extends AndroidInjector<CollectedGameListFragment> {
    interface Factory extends AndroidInjector.Factory<CollectedGameListFragment> {}
  }
}
