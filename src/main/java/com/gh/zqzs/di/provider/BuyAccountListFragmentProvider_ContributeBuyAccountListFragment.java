package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.trade.buyaccount.BuyAccountListFragment;

import dagger.android.AndroidInjector;

public abstract class BuyAccountListFragmentProvider_ContributeBuyAccountListFragment {
  /**
   * Injects BuyAccountListFragment; the Factory creates one for each fragment instance.
   */
  public interface BuyAccountListFragmentSubcomponent extends AndroidInjector<BuyAccountListFragment> {
    interface Factory extends AndroidInjector.Factory<BuyAccountListFragment> {}
  }
}
