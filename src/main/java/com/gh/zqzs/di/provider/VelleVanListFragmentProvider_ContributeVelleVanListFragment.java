package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gameinfo.vellevan.VelleVanListFragment;

import dagger.android.AndroidInjector;

public abstract class VelleVanListFragmentProvider_ContributeVelleVanListFragment {
  /**
   * Injects VelleVanListFragment; the Factory creates one for each fragment instance.
   */
  public interface VelleVanListFragmentSubcomponent extends AndroidInjector<VelleVanListFragment> {
    interface Factory extends AndroidInjector.Factory<VelleVanListFragment> {}
  }
}
