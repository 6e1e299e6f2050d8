/*
 * Injects a view-model factory into GameListFragment by storing it in the fragment's factory
 * field, unchecked.
 */
package com.gh.zqzs.view.game.topic;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class GameListFragment_MembersInjector {
  public static void injectViewModelFactory(GameListFragment instance,
      ViewModelProviderFactory<GameListViewModel> viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
