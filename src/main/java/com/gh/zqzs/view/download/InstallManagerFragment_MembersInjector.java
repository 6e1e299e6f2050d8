/*
 * Injects the install view model factory into InstallManagerFragment by writing its field
 * directly, storing null if given null.
 */
package com.gh.zqzs.view.download;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class InstallManagerFragment_MembersInjector {
  public static void injectViewModelFactory(InstallManagerFragment instance,
      ViewModelProviderFactory<InstallViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
