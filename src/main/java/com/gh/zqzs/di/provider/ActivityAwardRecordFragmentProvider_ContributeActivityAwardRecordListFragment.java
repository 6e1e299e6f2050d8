package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.discover.activity.ActivityAwardRecordListFragment;

import dagger.android.AndroidInjector;

public abstract class ActivityAwardRecordFragmentProvider_ContributeActivityAwardRecordListFragment {
  /**
   * Injects ActivityAwardRecordListFragment; the Builder is seeded with the fragment instance
   * before build().
   */
  public interface ActivityAwardRecordListFragmentSubcomponent extends AndroidInjector<ActivityAwardRecordListFragment> {
    abstract class Builder extends AndroidInjector.Builder<ActivityAwardRecordListFragment> {}
  }
}
