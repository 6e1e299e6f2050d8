package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.score.MainScoreFragment;

import dagger.android.AndroidInjector;

public abstract class MainScoreFragmentProvider_ContributeMainScoreFragment {
  /**
   * Injects MainScoreFragment; the Factory creates one for each fragment instance.
   */
  public interface MainScoreFragmentSubcomponent extends AndroidInjector<MainScoreFragment> {
    interface Factory extends AndroidInjector.Factory<MainScoreFragment> {}
  }
}
