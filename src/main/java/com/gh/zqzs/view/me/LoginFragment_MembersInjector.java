/*
 * Stores the given factory in LoginFragment's viewModelFactory field with no null check; call
 * before the fragment reads it.
 */
package com.gh.zqzs.view.me;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class LoginFragment_MembersInjector {
  public static void injectViewModelFactory(LoginFragment instance,
      ViewModelProviderFactory<LoginViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
