package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.MeFragment;

import dagger.android.AndroidInjector;

public abstract class MeFragmentProvider_ContributeMeFragment {
  /**
   * Injects MeFragment; the Factory creates one for each fragment instance.
   */
  public interface MeFragmentSubcomponent extends AndroidInjector<MeFragment> {
    interface Factory extends AndroidInjector.Factory<MeFragment> {}
  }
}
