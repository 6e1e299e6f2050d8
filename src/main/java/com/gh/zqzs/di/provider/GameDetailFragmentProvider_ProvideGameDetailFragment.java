package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;

import dagger.android.AndroidInjector;

public abstract class GameDetailFragmentProvider_ProvideGameDetailFragment {
  /**
   * Injects GameDetailFragment; the Builder is seeded with the fragment before build().
   */
  public interface GameDetailFragmentSubcomponent extends AndroidInjector<GameDetailFragment> {
    abstract class Builder extends AndroidInjector.Builder<GameDetailFragment> {}
  }
}
