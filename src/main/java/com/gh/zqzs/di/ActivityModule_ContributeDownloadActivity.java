package com.gh.zqzs.di;

import com.gh.zqzs.view.download.DownloadActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ContributeDownloadActivity {
  /**
   * Injects DownloadActivity; the Builder is seeded with the activity before build().
   */
  public interface DownloadActivitySubcomponent extends AndroidInjector<DownloadActivity> {
    abstract class Builder extends AndroidInjector.Builder<DownloadActivity> {}
  }
}
