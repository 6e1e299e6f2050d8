package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.bankuai.BankuaiListFragment;

import dagger.android.AndroidInjector;

public abstract class BankuaiListFragmentProvider_ProvideBankuaiListFragment {
  /**
   * Injects BankuaiListFragment; the Builder is seeded with the fragment before build().
   */
  public interface BankuaiListFragmentSubcomponent extends AndroidInjector<BankuaiListFragment> {
    abstract class Builder extends AndroidInjector.Builder<BankuaiListFragment> {}
  }
}
