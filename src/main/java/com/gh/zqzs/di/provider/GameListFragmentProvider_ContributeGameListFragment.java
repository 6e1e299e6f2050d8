package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.GameListFragment;

import dagger.android.AndroidInjector;

public abstract class GameListFragmentProvider_ContributeGameListFragment {
  /**
   * Injects GameListFragment; the Builder is seeded with the fragment before build().
   */
  public interface GameListFragmentSubcomponent extends AndroidInjector<GameListFragment> {
    abstract class Builder extends AndroidInjector.Builder<GameListFragment> {}
  }
}
