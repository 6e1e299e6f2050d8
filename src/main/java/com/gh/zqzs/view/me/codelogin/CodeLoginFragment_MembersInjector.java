/*
 * Hands the given view-model factory to CodeLoginFragment by writing it straight into
 * viewModelFactory, with no checks on it.
 */
package com.gh.zqzs.view.me.codelogin;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class CodeLoginFragment_MembersInjector {
  public static void injectViewModelFactory(CodeLoginFragment instance,
      ViewModelProviderFactory<CodeLoginViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
