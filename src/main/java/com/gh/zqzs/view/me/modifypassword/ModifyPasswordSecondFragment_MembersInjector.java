/*
 * Sets ModifyPasswordSecondFragment's viewModelFactory to the given factory as passed, null
 * included; repeated calls keep only the most recent factory.
 */
package com.gh.zqzs.view.me.modifypassword;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class ModifyPasswordSecondFragment_MembersInjector {
  public static void injectViewModelFactory(ModifyPasswordSecondFragment instance,
      ViewModelProviderFactory<ModifyPasswordSecondViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
