package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.MainGameFragment;

import dagger.android.AndroidInjector;

public abstract class MainGameFragmentProvider_ProvideMainGameFragment {
  /**
   * Injects MainGameFragment; the Builder is seeded with the fragment before build().
   */
  public interface MainGameFragmentSubcomponent extends AndroidInjector<MainGameFragment> {
    abstract class Builder extends AndroidInjector.Builder<MainGameFragment> {}
  }
}
