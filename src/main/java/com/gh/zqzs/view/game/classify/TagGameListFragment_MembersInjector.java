/*
 * Assigns TagGameListFragment's factory field by direct write, replacing any previous value.
 */
package com.gh.zqzs.view.game.classify;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class TagGameListFragment_MembersInjector {
  public static void injectViewModelFactory(TagGameListFragment instance,
      ViewModelProviderFactory<TagGameListViewModel> viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
