package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.trade.mytrade.buyin.BuyInFragment;

import dagger.android.AndroidInjector;

public abstract class BuyInFragmentProvider_ContributeBuyInFragment {
  /**
   * Injects BuyInFragment; the Factory creates one for each fragment instance.
   */
  public interface BuyInFragmentSubcomponent extends AndroidInjector<BuyInFragment> {
    interface Factory extends AndroidInjector.Factory<BuyInFragment> {}
  }
}
