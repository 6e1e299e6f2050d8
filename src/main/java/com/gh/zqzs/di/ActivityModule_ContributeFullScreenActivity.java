package com.gh.zqzs.di;

import com.gh.zqzs.common.view.FullScreenActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ContributeFullScreenActivity {
  /**
   * Injects FullScreenActivity; the Factory creates one for each activity instance.
   */
  public interface FullScreenActivitySubcomponent extends AndroidInjector<FullScreenActivity> {
    interface Factory extends AndroidInjector.Factory<FullScreenActivity> {}
  }
}
