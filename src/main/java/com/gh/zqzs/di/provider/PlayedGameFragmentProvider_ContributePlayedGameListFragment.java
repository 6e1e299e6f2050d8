package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.played.PlayedGameListFragment;

import dagger.android.AndroidInjector;

public abstract class PlayedGameFragmentProvider_ContributePlayedGameListFragment {
  /**
   * Injects PlayedGameListFragment; the Factory creates one for each fragment instance.
   */
  public interface PlayedGameListFragmentSubcomponent extends AndroidInjector<PlayedGameListFragment> {
    interface Factory extends AndroidInjector.Factory<PlayedGameListFragment> {}
  }
}
