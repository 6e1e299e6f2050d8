/*
 * Writes the given factory into SettingFragment's viewModelFactory field as passed, null included,
 * replacing any earlier value.
 */
package com.gh.zqzs.view.me.setting;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class SettingFragment_MembersInjector {
  public static void injectViewModelFactory(SettingFragment instance,
      ViewModelProviderFactory<SettingViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
