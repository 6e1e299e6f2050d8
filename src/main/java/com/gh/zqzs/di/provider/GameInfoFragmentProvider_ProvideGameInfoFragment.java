package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gameinfo.GameInfoFragment;

import dagger.android.AndroidInjector;

public abstract class GameInfoFragmentProvider_ProvideGameInfoFragment {
  /**
   * Injects GameInfoFragment; the Builder is seeded with the fragment before build().
   */
  public interface GameInfoFragmentSubcomponent extends AndroidInjector<GameInfoFragment> {
    abstract class Builder extends AndroidInjector.Builder<GameInfoFragment> {}
  }
}
