/*
 * Stores the view-model factory in NotifyListFragment's factory field as given; a later call
 * replaces it without any check.
 */
package com.gh.zqzs.view.me.message.notice;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class NotifyListFragment_MembersInjector {
  public static void injectViewModelFactory(NotifyListFragment instance,
      ViewModelProviderFactory<NotifyListViewModel> viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
