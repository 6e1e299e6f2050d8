package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.rebate.RebateListFragment;

import dagger.android.AndroidInjector;

public abstract class RebateListFragmentProvider_ProvideRebateListFragment {
  /**
   * Injects RebateListFragment; the Factory creates one for each fragment instance.
   */
  public interface RebateListFragmentSubcomponent extends AndroidInjector<RebateListFragment> {
    interface Factory extends AndroidInjector.Factory<RebateListFragment> {}
  }
}
