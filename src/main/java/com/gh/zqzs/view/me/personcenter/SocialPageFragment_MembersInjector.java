/*
 * Assigns the supplied factory to SocialPageFragment's viewModelFactory field as given; call
 * before the fragment reads it.
 */
package com.gh.zqzs.view.me.personcenter;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class SocialPageFragment_MembersInjector {
  public static void injectViewModelFactory(SocialPageFragment instance,
      ViewModelProviderFactory<SocialPageViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
