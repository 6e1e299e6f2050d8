package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.topic.GameListFragment;

import dagger.android.AndroidInjector;

public abstract class GameListFragmentProvider_ContributeGameListFragment {
  /**
   * Injects GameListFragment; the Factory creates one for each fragment instance.
   */
  public interface GameListFragmentSubcomponent extends AndroidInjector<GameListFragment> {
    interface Factory extends AndroidInjector.Factory<GameListFragment> {}
  }
}
