package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.score.everydaymission.DailyMissionFragment;

import dagger.android.AndroidInjector;

public abstract class DailyMissionFragmentProvider_ContributeDailyMissionFragment {
  /**
   * Injects DailyMissionFragment; the Builder is seeded with the fragment before build().
   */
  public interface DailyMissionFragmentSubcomponent extends AndroidInjector<DailyMissionFragment> {
    abstract class Builder extends AndroidInjector.Builder<DailyMissionFragment> {}
  }
}
