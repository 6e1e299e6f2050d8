package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.rebate.RebateFragment;

import dagger.android.AndroidInjector;

public abstract class RebateFragmentProvider_ProvideRebateFragment {
  /**
   * Injects RebateFragment; the Factory creates one for each fragment instance.
   */
  public interface RebateFragmentSubcomponent extends AndroidInjector<RebateFragment> {
    interface Factory extends AndroidInjector.Factory<RebateFragment> {}
  }
}
