package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.findpassword.FindPasswordFirstFragment;

import dagger.android.AndroidInjector;

public abstract class FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment {
  /**
   * Injects FindPasswordFirstFragment; the Factory creates one for each fragment instance.
   */
  public interface FindPasswordFirstFragmentSubcomponent extends AndroidInjector<FindPasswordFirstFragment> {
    interface Factory extends AndroidInjector.Factory<FindPasswordFirstFragment> {}
  }
}
