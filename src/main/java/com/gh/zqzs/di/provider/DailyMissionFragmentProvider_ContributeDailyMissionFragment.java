package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.score.everydaymission.DailyMissionFragment;

import dagger.android.AndroidInjector;

public abstract class DailyMissionFragmentProvider_ContributeDailyMissionFragment {
  /**
   * Injects DailyMissionFragment; the Factory creates one for each fragment instance.
   */
  public interface DailyMissionFragmentSubcomponent extends AndroidInjector<DailyMissionFragment> {
    interface Factory extends AndroidInjector.Factory<DailyMissionFragment> {}
  }
}
