package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.voucher.VoucherListFragment;

import dagger.android.AndroidInjector;

public abstract class VoucherListFragmentProvider_ContributeVoucherListFragment {
  /**
   * Injects VoucherListFragment; the Factory creates one for each fragment instance.
   */
  public interface VoucherListFragmentSubcomponent extends AndroidInjector<VoucherListFragment> {
    interface Factory extends AndroidInjector.Factory<VoucherListFragment> {}
  }
}
