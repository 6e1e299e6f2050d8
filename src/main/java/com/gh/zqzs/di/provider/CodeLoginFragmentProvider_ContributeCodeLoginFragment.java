package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.codelogin.CodeLoginFragment;

import dagger.android.AndroidInjector;

public abstract class CodeLoginFragmentProvider_ContributeCodeLoginFragment {
  /**
   * Injects CodeLoginFragment; the Factory creates one for each fragment instance.
   */
  public interface CodeLoginFragmentSubcomponent extends AndroidInjector<CodeLoginFragment> {
    interface Factory extends AndroidInjector.Factory<CodeLoginFragment> {}
  }
}
