package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.search.SearchFragment;

import dagger.android.AndroidInjector;

public abstract class SearchFragmentProvider_ProvideSearchFragment {
  /**
   * Injects SearchFragment; the Factory creates one for each fragment instance.
   */
  public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    interface Factory extends AndroidInjector.Factory<SearchFragment> {}
  }
}
