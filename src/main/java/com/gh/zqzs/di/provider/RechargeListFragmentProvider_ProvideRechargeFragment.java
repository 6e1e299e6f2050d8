package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.recharge.RechargeListFragment;

import dagger.android.AndroidInjector;

public abstract class RechargeListFragmentProvider_ProvideRechargeFragment {
  /**
   * Injects RechargeListFragment; the Factory creates one for each fragment instance.
   */
  public interface RechargeListFragmentSubcomponent extends AndroidInjector<RechargeListFragment> {
    interface Factory extends AndroidInjector.Factory<RechargeListFragment> {}
  }
}
