package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.download.InstallManagerFragment;

import dagger.android.AndroidInjector;

public abstract class InstallFragmentProvider_ProvideInstallManagerFragment {
  /**
   * Injects InstallManagerFragment; the Factory creates one for each fragment instance.
   */
  public interface InstallManagerFragmentSubcomponent extends AndroidInjector<InstallManagerFragment> {
    interface Factory extends AndroidInjector.Factory<InstallManagerFragment> {}
  }
}
