package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.score.MainScoreFragment;

import dagger.android.AndroidInjector;

public abstract class MainScoreFragmentProvider_ContributeMainScoreFragment {
  /**
   * Injects MainScoreFragment; the Builder is seeded with the fragment before build().
   */
  public interface MainScoreFragmentSubcomponent extends AndroidInjector<MainScoreFragment> {
    abstract class Builder extends AndroidInjector.Builder<MainScoreFragment> {}
  }
}
