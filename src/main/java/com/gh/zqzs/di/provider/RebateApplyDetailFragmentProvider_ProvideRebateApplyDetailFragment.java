package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.rebate.RebateApplyDetailFragment;

import dagger.android.AndroidInjector;

public abstract class RebateApplyDetailFragmentProvider_ProvideRebateApplyDetailFragment {
  /**
   * Injects RebateApplyDetailFragment; the Factory creates one for each fragment instance.
   */
  public interface RebateApplyDetailFragmentSubcomponent extends AndroidInjector<RebateApplyDetailFragment> {
    interface Factory extends AndroidInjector.Factory<RebateApplyDetailFragment> {}
  }
}
