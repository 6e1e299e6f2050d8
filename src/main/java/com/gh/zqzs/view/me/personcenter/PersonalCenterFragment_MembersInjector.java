/*
 * Writes the supplied view-model factory into PersonalCenterFragment's viewModelFactory field
 * unchanged; a null argument leaves the field null.
 */
package com.gh.zqzs.view.me.personcenter;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class PersonalCenterFragment_MembersInjector {
  public static void injectViewModelFactory(PersonalCenterFragment instance,
      ViewModelProviderFactory<PersonalCenterViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
