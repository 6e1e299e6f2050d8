package com.gh.zqzs.di;

import com.gh.zqzs.common.view.FullScreenActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ContributeFullScreenActivity {
  /**
   * Injects FullScreenActivity; the Builder is seeded with the activity before build().
   */
  public interface FullScreenActivitySubcomponent extends AndroidInjector<FullScreenActivity> {
    abstract class Builder extends AndroidInjector.Builder<FullScreenActivity> {}
  }
}
