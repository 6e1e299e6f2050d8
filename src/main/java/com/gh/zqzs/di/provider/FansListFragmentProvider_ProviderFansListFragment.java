/*
 * dagger.android injector for FansListFragment; the nested Factory's create takes a fragment
 * instance and returns an injector for it.
 */
package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.personcenter.FansListFragment;

import dagger.android.AndroidInjector;

public abstract class FansListFragmentProvider_ProviderFansListFragment {
  public interface FansListFragmentSubcomponent extends AndroidInjector<FansListFragment> {
    interface Factory extends AndroidInjector.Factory<FansListFragment> {}
  }
}
