package com.gh.zqzs.di;

import com.gh.zqzs.common.view.SingleTaskActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ContributeSingleInstanceActivity {
  /**
   * Injects SingleTaskActivity; the Factory creates one for each activity instance.
   */
  public interface SingleTaskActivitySubcomponent extends AndroidInjector<SingleTaskActivity> {
    interface Factory extends AndroidInjector.Factory<SingleTaskActivity> {}
  }
}
