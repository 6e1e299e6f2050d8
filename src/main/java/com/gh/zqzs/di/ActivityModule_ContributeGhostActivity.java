package com.gh.zqzs.di;

import com.gh.zqzs.common.view.GhostActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ContributeGhostActivity {
  /**
   * Injects GhostActivity; the Factory creates one for each activity instance.
   */
  public interface GhostActivitySubcomponent extends AndroidInjector<GhostActivity> {
    interface Factory extends AndroidInjector.Factory<GhostActivity> {}
  }
}
