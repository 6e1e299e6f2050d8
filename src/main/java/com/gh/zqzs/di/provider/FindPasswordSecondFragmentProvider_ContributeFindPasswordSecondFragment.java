package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.findpassword.FindPasswordSecondFragment;

import dagger.android.AndroidInjector;

public abstract class FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment {
  /**
   * Injects FindPasswordSecondFragment; the Builder is seeded with the fragment instance before
   * build().
   */
  public interface FindPasswordSecondFragmentSubcomponent extends AndroidInjector<FindPasswordSecondFragment> {
    abstract class Builder extends AndroidInjector.Builder<FindPasswordSecondFragment> {}
  }
}
