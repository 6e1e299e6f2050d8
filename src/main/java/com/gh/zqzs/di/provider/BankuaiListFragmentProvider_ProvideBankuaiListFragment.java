package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.bankuai.BankuaiListFragment;

import dagger.android.AndroidInjector;

public abstract class BankuaiListFragmentProvider_ProvideBankuaiListFragment {
  /**
   * Injects BankuaiListFragment; the Factory creates one for each fragment instance.
   */
  public interface BankuaiListFragmentSubcomponent extends AndroidInjector<BankuaiListFragment> {
    interface Factory extends AndroidInjector.Factory<BankuaiListFragment> {}
  }
}
