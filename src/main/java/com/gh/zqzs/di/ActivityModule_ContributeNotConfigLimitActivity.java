package com.gh.zqzs.di;

import com.gh.zqzs.common.view.NotConfigLimitActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ContributeNotConfigLimitActivity {
  /**
   * Injects NotConfigLimitActivity; the Builder is seeded with the activity before build() runs.
   */
  public interface NotConfigLimitActivitySubcomponent extends AndroidInjector<NotConfigLimitActivity> {
    abstract class Builder extends AndroidInjector.Builder<NotConfigLimitActivity> {}
  }
}
