package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.LoginFragment;

import dagger.android.AndroidInjector;

public abstract class LoginFragmentProvider_ContributeLoginFragment {
  /**
   * Injects LoginFragment; the Builder is seeded with the fragment before build().
   */
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
  }
}
