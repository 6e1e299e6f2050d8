package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gameinfo.dorsania.DorsaniaDetailFragment;

import dagger.android.AndroidInjector;

public abstract class DorsaniaDetailFragmentProvider_ProvideDorsaniaDetailFragment {
  /**
   * Injects DorsaniaDetailFragment; the Builder is seeded with the fragment before build().
   */
  public interface DorsaniaDetailFragmentSubcomponent extends AndroidInjector<DorsaniaDetailFragment> {
    abstract class Builder extends AndroidInjector.Builder<DorsaniaDetailFragment> {}
  }
}
