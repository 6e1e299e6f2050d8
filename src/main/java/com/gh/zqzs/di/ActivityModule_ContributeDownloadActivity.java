package com.gh.zqzs.di;

import com.gh.zqzs.view.download.DownloadActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ContributeDownloadActivity {
  /**
   * Injects DownloadActivity; the Factory creates one for each activity instance.
   */
  public interface DownloadActivitySubcomponent extends AndroidInjector<DownloadActivity> {
    interface Factory extends AndroidInjector.Factory<DownloadActivity> {}
  }
}
