package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gameinfo.dorsania.GameDorsaniaListFragment;

import dagger.android.AndroidInjector;

public abstract class GameDorsaniaListFragmentProvider_ContributeGameDorsaniaListFragment {
  /**
   * Injects GameDorsaniaListFragment; the Builder is seeded with the fragment before build().
   */
  public interface GameDorsaniaListFragmentSubcomponent extends AndroidInjector<GameDorsaniaListFragment> {
    abstract class Builder extends AndroidInjector.Builder<GameDorsaniaListFragment> {}
  }
}
