package com.gh.zqzs.di;

import com.gh.zqzs.view.MainActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ContributeMainActivity {
  /**
   * Injects MainActivity; the Factory creates one for each activity instance.
   */
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
