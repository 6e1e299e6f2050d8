package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.codelogin.CodeLoginFragment;

import dagger.android.AndroidInjector;

public abstract class CodeLoginFragmentProvider_ContributeCodeLoginFragment {
  /**
   * Injects CodeLoginFragment; the Builder is seeded with the fragment before build().
   */
  public interface CodeLoginFragmentSubcomponent extends AndroidInjector<CodeLoginFragment> {
    abstract class Builder extends AndroidInjector.Builder<CodeLoginFragment> {}
  }
}
