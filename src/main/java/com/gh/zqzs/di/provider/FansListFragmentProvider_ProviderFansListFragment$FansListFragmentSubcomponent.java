package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.personcenter.FansListFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that performs member injection for FansListFragment.
 */
public interface FansListFragmentProvider_ProviderFansListFragment$FansListFragmentSubcomponent extends AndroidInjector<FansListFragment> {
  /**
   * Factory that creates this subcomponent for each FansListFragment being injected.
   */
  interface Factory extends AndroidInjector.Factory<FansListFragment> {}
}
