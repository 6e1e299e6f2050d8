package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.trade.mytrade.buyin.detail.OrderDetailFragment;

import dagger.android.AndroidInjector;

public abstract class OrderDetailFragmentProvider_ContributeOrderDetailFragment {
  /**
   * Injects OrderDetailFragment; the Factory creates one for each fragment instance.
   */
  public interface OrderDetailFragmentSubcomponent extends AndroidInjector<OrderDetailFragment> {
    interface Factory extends AndroidInjector.Factory<OrderDetailFragment> {}
  }
}
