package com.gh.zqzs.di;

import com.gh.zqzs.common.view.SingleTaskActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ContributeSingleInstanceActivity {
  /**
   * Injects SingleTaskActivity; the Builder is seeded with the activity before build().
   */
  public interface SingleTaskActivitySubcomponent extends AndroidInjector<SingleTaskActivity> {
    abstract class Builder extends AndroidInjector.Builder<SingleTaskActivity> {}
  }
}
