package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.collected.CollectedGameListFragment;

import dagger.android.AndroidInjector;

public abstract class CollectedGameFragmentProvider_ContributeCollectedGameListFragment {
  /**
   * Injects CollectedGameListFragment; the Builder is seeded with the fragment instance before
   * build().
   */
  public interface CollectedGameListFragmentSubcomponent extends AndroidInjector<CollectedGameListFragment> {
    abstract class Builder extends AndroidInjector.Builder<CollectedGameListFragment> {}
  }
}
