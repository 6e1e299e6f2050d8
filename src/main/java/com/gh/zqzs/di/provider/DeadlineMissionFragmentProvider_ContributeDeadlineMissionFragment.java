package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.score.deadlinemission.DeadlineMissionFragment;

import dagger.android.AndroidInjector;

public abstract class DeadlineMissionFragmentProvider_ContributeDeadlineMissionFragment {
  /**
   * Injects DeadlineMissionFragment; the Builder is seeded with the fragment instance before
   * build().
   */
  public interface DeadlineMissionFragmentSubcomponent extends AndroidInjector<DeadlineMissionFragment> {
    abstract class Builder extends AndroidInjector.Builder<DeadlineMissionFragment> {}
  }
}
