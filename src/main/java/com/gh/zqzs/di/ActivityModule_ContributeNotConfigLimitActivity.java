package com.gh.zqzs.di;

import com.gh.zqzs.common.view.NotConfigLimitActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ContributeNotConfigLimitActivity {
  /**
   * Injects NotConfigLimitActivity; the Factory creates one for each activity instance.
   */
  public interface NotConfigLimitActivitySubcomponent extends AndroidInjector<NotConfigLimitActivity> {
    interface Factory extends AndroidInjector.Factory<NotConfigLimitActivity> {}
  }
}
