package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.trade.mytrade.sellout.SelloutFragment;

import dagger.android.AndroidInjector;

public abstract class SelloutFragmentProvider_ProvideSelloutFragment {
  /**
   * Injects SelloutFragment; the Factory creates one for each fragment instance.
   */
  public interface SelloutFragmentSubcomponent extends AndroidInjector<SelloutFragment> {
    interface Factory extends AndroidInjector.Factory<SelloutFragment> {}
  }
}
