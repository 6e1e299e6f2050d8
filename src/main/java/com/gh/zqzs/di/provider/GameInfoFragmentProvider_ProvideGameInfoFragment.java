package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gameinfo.GameInfoFragment;

import dagger.android.AndroidInjector;

public abstract class GameInfoFragmentProvider_ProvideGameInfoFragment {
  /**
   * Injects GameInfoFragment; the Factory creates one for each fragment instance.
   */
  public interface GameInfoFragmentSubcomponent extends AndroidInjector<GameInfoFragment> {
    interface Factory extends AndroidInjector.Factory<GameInfoFragment> {}
  }
}
