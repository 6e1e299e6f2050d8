/*
 * Groups the Dagger types for ActivityAwardRecordListFragment: the outer abstract class has no
 * members of its own and only nests the subcomponent, whose Factory receives the fragment to
 * inject.
 */
package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.discover.activity.ActivityAwardRecordListFragment;

import dagger.android.AndroidInjector;

public abstract class ActivityAwardRecordFragmentProvider_ContributeActivityAwardRecordListFragment {
  /**
   * Injects ActivityAwardRecordListFragment; the Factory creates one for each fragment instance.
   */
  public interface ActivityAwardRecordListFragmentSubcomponent extends AndroidInjector<ActivityAwardRecordListFragment> {
    interface Factory extends AndroidInjector.Factory<ActivityAwardRecordListFragment> {}
  }
}
