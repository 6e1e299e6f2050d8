package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.rebate.RebatePlanListFragment;

import dagger.android.AndroidInjector;

public abstract class RebatePlanListFragmentProvider_ProvideRebatePlanListFragment {
  /**
   * Injects RebatePlanListFragment; the Factory creates one for each fragment instance.
   */
  public interface RebatePlanListFragmentSubcomponent extends AndroidInjector<RebatePlanListFragment> {
    interface Factory extends AndroidInjector.Factory<RebatePlanListFragment> {}
  }
}
