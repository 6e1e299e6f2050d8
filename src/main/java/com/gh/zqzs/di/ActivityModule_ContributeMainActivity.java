package com.gh.zqzs.di;

import com.gh.zqzs.view.MainActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ContributeMainActivity {
  /**
   * Injects MainActivity; the Builder is seeded with the activity before build().
   */
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
