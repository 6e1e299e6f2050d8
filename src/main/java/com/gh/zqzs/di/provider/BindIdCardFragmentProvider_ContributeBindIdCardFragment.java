package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.bindidcard.BindIdCardFragment;

import dagger.android.AndroidInjector;

public abstract class BindIdCardFragmentProvider_ContributeBindIdCardFragment {
  /**
   * Injects BindIdCardFragment; the Factory creates one for each fragment instance.
   */
  public interface BindIdCardFragmentSubcomponent extends AndroidInjector<BindIdCardFragment> {
    interface Factory extends AndroidInjector.Factory<BindIdCardFragment> {}
  }
}
