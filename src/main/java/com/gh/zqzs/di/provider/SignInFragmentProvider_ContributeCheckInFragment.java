package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.signin.SignInFragment;

import dagger.android.AndroidInjector;

public abstract class SignInFragmentProvider_ContributeCheckInFragment {
  /**
   * Injects SignInFragment; the Factory creates one for each fragment instance.
   */
  public interface SignInFragmentSubcomponent extends AndroidInjector<SignInFragment> {
    interface Factory extends AndroidInjector.Factory<SignInFragment> {}
  }
}
