package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gameinfo.dorsania.GameDorsaniaListFragment;

import dagger.android.AndroidInjector;

public abstract class GameDorsaniaListFragmentProvider_ContributeGameDorsaniaListFragment {
  /**
   * Injects GameDorsaniaListFragment; the Factory creates one for each fragment instance.
   */
  public interface GameDorsaniaListFragmentSubcomponent extends AndroidInjector<GameDorsaniaListFragment> {
    interface Factory extends AndroidInjector.Factory<GameDorsaniaListFragment> {}
  }
}
