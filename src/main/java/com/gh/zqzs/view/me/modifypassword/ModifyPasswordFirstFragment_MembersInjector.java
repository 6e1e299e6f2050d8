/*
 * Assigns the supplied factory to ModifyPasswordFirstFragment's viewModelFactory field unchecked,
 * so the fragment must not read it before this.
 */
package com.gh.zqzs.view.me.modifypassword;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class ModifyPasswordFirstFragment_MembersInjector {
  public static void injectViewModelFactory(ModifyPasswordFirstFragment instance,
      ViewModelProviderFactory<ModifyPasswordFirstViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
