/*
 * Assigns the supplied factory to MeFragment's viewModelFactory field unchanged, so the fragment
 * must not read it earlier.
 */
package com.gh.zqzs.view.me;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class MeFragment_MembersInjector {
  public static void injectViewModelFactory(MeFragment instance,
      ViewModelProviderFactory<MeFragmentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
