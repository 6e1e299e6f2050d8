package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.download.InstallManagerFragment;

import dagger.android.AndroidInjector;

public abstract class InstallFragmentProvider_ProvideInstallManagerFragment {
  /**
   * Injects InstallManagerFragment; the Builder is seeded with the fragment before build().
   */
  public interface InstallManagerFragmentSubcomponent extends AndroidInjector<InstallManagerFragment> {
    abstract class Builder extends AndroidInjector.Builder<InstallManagerFragment> {}
  }
}
