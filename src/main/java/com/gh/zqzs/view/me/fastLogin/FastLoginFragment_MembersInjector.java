/*
 * Writes the supplied factory into FastLoginFragment's viewModelFactory field as given; a null
 * argument leaves that field null.
 */
package com.gh.zqzs.view.me.fastLogin;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class FastLoginFragment_MembersInjector {
  public static void injectViewModelFactory(FastLoginFragment instance,
      ViewModelProviderFactory<FastLoginViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
