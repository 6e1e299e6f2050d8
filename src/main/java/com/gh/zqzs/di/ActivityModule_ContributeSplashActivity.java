package com.gh.zqzs.di;

import com.gh.zqzs.view.SplashActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ContributeSplashActivity {
  /**
   * Injects SplashActivity; the Factory creates one for each activity instance.
   */
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
