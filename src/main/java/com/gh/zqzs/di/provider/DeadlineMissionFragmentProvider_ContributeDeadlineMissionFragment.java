package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.score.deadlinemission.DeadlineMissionFragment;

import dagger.android.AndroidInjector;

public abstract class DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment {
  /**
   * Injects DeadlineMissionFragment; the Factory creates one for each fragment instance.
   */
  public interface DeadlineMissionFragmentSubcomponent extends AndroidInjector<DeadlineMissionFragment> {
    interface Factory extends AndroidInjector.Factory<DeadlineMissionFragment> {}
  }
}
