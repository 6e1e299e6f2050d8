package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;

import dagger.android.AndroidInjector;

public abstract class GameDetailFragmentProvider_ProvideGameDetailFragment {
  /**
   * Injects GameDetailFragment; the Factory creates one for each fragment instance.
   */
  public interface GameDetailFragmentSubcomponent extends AndroidInjector<GameDetailFragment> {
    interface Factory extends AndroidInjector.Factory<GameDetailFragment> {}
  }
}
