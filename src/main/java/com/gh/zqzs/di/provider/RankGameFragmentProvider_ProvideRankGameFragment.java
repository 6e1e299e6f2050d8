package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.rank.RankGameFragment;

import dagger.android.AndroidInjector;

public abstract class RankGameFragmentProvider_ProvideRankGameFragment {
  /**
   * Injects RankGameFragment; the Factory creates one for each fragment instance.
   */
  public interface RankGameFragmentSubcomponent extends AndroidInjector<RankGameFragment> {
    interface Factory extends AndroidInjector.Factory<RankGameFragment> {}
  }
}
