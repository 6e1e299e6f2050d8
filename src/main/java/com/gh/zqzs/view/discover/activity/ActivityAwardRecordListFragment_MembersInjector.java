/*
 * Stores the given view model factory in the fragment's field by plain assignment; a second call
 * overwrites the first.
 */
package com.gh.zqzs.view.discover.activity;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class ActivityAwardRecordListFragment_MembersInjector {
  public static void injectViewModelFactory(ActivityAwardRecordListFragment instance,
      ViewModelProviderFactory<ActivityAwardRecordViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
