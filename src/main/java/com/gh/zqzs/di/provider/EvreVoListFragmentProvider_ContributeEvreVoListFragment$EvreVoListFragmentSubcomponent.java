package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.evreVo.EvreVoListFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a single EvreVoListFragment instance.
 */
public interface EvreVoListFragmentProvider_ContributeEvreVoListFragment$EvreVoListFragmentSubcomponent extends AndroidInjector<EvreVoListFragment> {
  /**
   * Dagger uses this factory to create the subcomponent for each fragment instance.
   */
  interface Factory extends AndroidInjector.Factory<EvreVoListFragment> {}
}
