/*
 * Assigns a factory typed for BuyinViewModel, imported from the buyin package, directly to an
 * OrderDetailFragment's viewModelFactory field.
 */
package com.gh.zqzs.view.trade.mytrade.buyin.detail;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.trade.mytrade.buyin.BuyinViewModel;

public final class OrderDetailFragment_MembersInjector {
  public static void injectViewModelFactory(OrderDetailFragment instance,
      ViewModelProviderFactory<BuyinViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
