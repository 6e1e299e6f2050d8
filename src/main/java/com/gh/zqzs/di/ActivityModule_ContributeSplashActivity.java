package com.gh.zqzs.di;

import com.gh.zqzs.view.SplashActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ContributeSplashActivity {
  /**
   * Injects SplashActivity; the Builder is seeded with the activity before build().
   */
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
