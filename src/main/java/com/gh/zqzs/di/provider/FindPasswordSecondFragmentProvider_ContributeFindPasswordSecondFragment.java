package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.findpassword.FindPasswordSecondFragment;

import dagger.android.AndroidInjector;

public abstract class FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment {
  /**
   * Injects FindPasswordSecondFragment; the Factory creates one for each fragment instance.
   */
  public interface FindPasswordSecondFragmentSubcomponent extends AndroidInjector<FindPasswordSecondFragment> {
    interface Factory extends AndroidInjector.Factory<FindPasswordSecondFragment> {}
  }
}
