package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.download.DownloadManagerFragment;

import dagger.android.AndroidInjector;

public abstract class DownloadFragmentProvider_ProvideDownloadManagerFragment {
  /**
   * Injects DownloadManagerFragment; the Factory creates one for each fragment instance.
   */
  public interface DownloadManagerFragmentSubcomponent extends AndroidInjector<DownloadManagerFragment> {
    interface Factory extends AndroidInjector.Factory<DownloadManagerFragment> {}
  }
}
