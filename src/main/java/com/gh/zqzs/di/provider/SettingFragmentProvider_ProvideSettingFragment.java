package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.setting.SettingFragment;

import dagger.android.AndroidInjector;

public abstract class SettingFragmentProvider_ProvideSettingFragment {
  /**
   * Injects SettingFragment; the Factory creates one for each fragment instance.
   */
  public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
    interface Factory extends AndroidInjector.Factory<SettingFragment> {}
  }
}
