package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.rank.RankGameListFragment;

import dagger.android.AndroidInjector;

public abstract class RankGameListFragmentProvider_ContributeRankGameListFragment {
  /**
   * Injects RankGameListFragment; the Factory creates one for each fragment instance.
   */
  public interface RankGameListFragmentSubcomponent extends AndroidInjector<RankGameListFragment> {
    interface Factory extends AndroidInjector.Factory<RankGameListFragment> {}
  }
}
