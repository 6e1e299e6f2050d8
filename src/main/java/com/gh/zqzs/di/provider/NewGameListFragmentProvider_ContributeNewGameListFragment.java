package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.newgame.NewGameListFragment;

import dagger.android.AndroidInjector;

public abstract class NewGameListFragmentProvider_ContributeNewGameListFragment {
  /**
   * Injects NewGameListFragment; the Factory creates one for each fragment instance.
   */
  public interface NewGameListFragmentSubcomponent extends AndroidInjector<NewGameListFragment> {
    interface Factory extends AndroidInjector.Factory<NewGameListFragment> {}
  }
}
