package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gameinfo.vellevan.VelleVanListFragment;

import dagger.android.AndroidInjector;

public abstract class VelleVanListFragmentProvider_ContributeVelleVanListFragment {
  /**
   * Injects VelleVanListFragment; the Builder is seeded with the fragment before build().
   */
  public interface VelleVanListFragmentSubcomponent extends AndroidInjector<VelleVanListFragment> {
    abstract class Builder extends AndroidInjector.Builder<VelleVanListFragment> {}
  }
}
