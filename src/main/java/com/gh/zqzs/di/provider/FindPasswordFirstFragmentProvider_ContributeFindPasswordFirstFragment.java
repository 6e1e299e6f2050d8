package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.findpassword.FindPasswordFirstFragment;

import dagger.android.AndroidInjector;

public abstract class FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment {
  /**
   * Injects FindPasswordFirstFragment; the Builder is seeded with the fragment instance before
   * build().
   */
  public interface FindPasswordFirstFragmentSubcomponent extends AndroidInjector<FindPasswordFirstFragment> {
    abstract class Builder extends AndroidInjector.Builder<FindPasswordFirstFragment> {}
  }
}
