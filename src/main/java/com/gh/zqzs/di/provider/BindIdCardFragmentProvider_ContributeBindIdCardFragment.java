package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.bindidcard.BindIdCardFragment;

import dagger.android.AndroidInjector;

public abstract class BindIdCardFragmentProvider_ContributeBindIdCardFragment {
  /**
   * Injects BindIdCardFragment; the Builder is seeded with the fragment before build().
   */
  public interface BindIdCardFragmentSubcomponent extends AndroidInjector<BindIdCardFragment> {
    abstract class Builder extends AndroidInjector.Builder<BindIdCardFragment> {}
  }
}
