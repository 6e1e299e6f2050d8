package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.download.DownloadManagerFragment;

import dagger.android.AndroidInjector;

public abstract class DownloadFragmentProvider_ProvideDownloadManagerFragment {
  /**
   * Injects DownloadManagerFragment; the Builder is seeded with the fragment before build().
   */
  public interface DownloadManagerFragmentSubcomponent extends AndroidInjector<DownloadManagerFragment> {
    abstract class Builder extends AndroidInjector.Builder<DownloadManagerFragment> {}
  }
}
