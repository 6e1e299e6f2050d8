package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.trade.brilevex.selectaccount.SelectJalsaZaFragment;

import dagger.android.AndroidInjector;

public abstract class SelectJalsaZaFragmentProvider_ContributeSelectJalsaZaFragment {
  /**
   * Injects SelectJalsaZaFragment; the Factory creates one for each fragment instance.
   */
  public interface SelectJalsaZaFragmentSubcomponent extends AndroidInjector<SelectJalsaZaFragment> {
    interface Factory extends AndroidInjector.Factory<SelectJalsaZaFragment> {}
  }
}
