package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.LoginFragment;

import dagger.android.AndroidInjector;

public abstract class LoginFragmentProvider_ContributeLoginFragment {
  /**
   * Injects LoginFragment; the Factory creates one for each fragment instance.
   */
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    interface Factory extends AndroidInjector.Factory<LoginFragment> {}
  }
}
