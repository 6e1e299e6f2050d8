package com.gh.zqzs.di;

import com.gh.zqzs.common.view.GhostActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ContributeGhostActivity {
  /**
   * Injects GhostActivity; the Builder is seeded with the activity before build().
   */
  public interface GhostActivitySubcomponent extends AndroidInjector<GhostActivity> {
    abstract class Builder extends AndroidInjector.Builder<GhostActivity> {}
  }
}
