package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gameinfo.dorsania.DorsaniaDetailFragment;

import dagger.android.AndroidInjector;

public abstract class DorsaniaDetailFragmentProvider_ProvideDorsaniaDetailFragment {
  /**
   * Injects DorsaniaDetailFragment; the Factory creates one for each fragment instance.
   */
  public interface DorsaniaDetailFragmentSubcomponent extends AndroidInjector<DorsaniaDetailFragment> {
    interface Factory extends AndroidInjector.Factory<DorsaniaDetailFragment> {}
  }
}
