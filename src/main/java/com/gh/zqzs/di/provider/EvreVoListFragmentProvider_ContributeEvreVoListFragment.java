/*
 * Declares the dagger.android injector for EvreVoListFragment: its Factory's create takes the
 * fragment instance and returns the injector whose inject fills its members.
 */
package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.evreVo.EvreVoListFragment;

import dagger.android.AndroidInjector;

public abstract class EvreVoListFragmentProvider_ContributeEvreVoListFragment {
  /**
   * Subcomponent that injects a single EvreVoListFragment instance.
   */
  public interface EvreVoListFragmentSubcomponent extends AndroidInjector<EvreVoListFragment> {
    interface Factory extends AndroidInjector.Factory<EvreVoListFragment> {}
  }
}
