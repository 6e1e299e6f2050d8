package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.trade.mytrade.buyin.BuyInFragment;

import dagger.android.AndroidInjector;

public abstract class BuyInFragmentProvider_ContributeBuyInFragment {
  /**
   * Injects BuyInFragment; the Builder is seeded with the fragment before build().
   */
  public interface BuyInFragmentSubcomponent extends AndroidInjector<BuyInFragment> {
    abstract class Builder extends AndroidInjector.Builder<BuyInFragment> {}
  }
}
