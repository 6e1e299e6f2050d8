package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.trade.buyaccount.BuyAccountListFragment;

import dagger.android.AndroidInjector;

public abstract class BuyAccountListFragmentProvider_ContributeBuyAccountListFragment {
  /**
   * Injects BuyAccountListFragment; the Builder is seeded with the fragment before build().
   */
  public interface BuyAccountListFragmentSubcomponent extends AndroidInjector<BuyAccountListFragment> {
    abstract class Builder extends AndroidInjector.Builder<BuyAccountListFragment> {}
  }
}
