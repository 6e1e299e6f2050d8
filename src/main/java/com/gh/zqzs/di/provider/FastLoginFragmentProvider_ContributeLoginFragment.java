/*
 * Declares the Dagger subcomponent and its Factory that build an injector for each
 * FastLoginFragment instance.
 */
package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.fastLogin.FastLoginFragment;

import dagger.android.AndroidInjector;

public abstract class FastLoginFragmentProvider_ContributeLoginFragment {
  public interface FastLoginFragmentSubcomponent extends AndroidInjector<FastLoginFragment> {
    interface Factory extends AndroidInjector.Factory<FastLoginFragment> {}
  }
}
