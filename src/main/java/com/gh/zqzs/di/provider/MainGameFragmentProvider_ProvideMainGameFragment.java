package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.MainGameFragment;

import dagger.android.AndroidInjector;

public abstract class MainGameFragmentProvider_ProvideMainGameFragment {
  /**
   * Injects MainGameFragment; the Factory creates one for each fragment instance.
   */
  public interface MainGameFragmentSubcomponent extends AndroidInjector<MainGameFragment> {
    interface Factory extends AndroidInjector.Factory<MainGameFragment> {}
  }
}
