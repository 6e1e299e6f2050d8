/*
 * Sets SocialPlayedGameListFragment's factory field to the given view-model factory with no null
 * check; each call overwrites the last.
 */
package com.gh.zqzs.view.me.personcenter;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class SocialPlayedGameListFragment_MembersInjector {
  public static void injectViewModelFactory(SocialPlayedGameListFragment instance,
      ViewModelProviderFactory<SocialPlayedGameListViewModel> viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
