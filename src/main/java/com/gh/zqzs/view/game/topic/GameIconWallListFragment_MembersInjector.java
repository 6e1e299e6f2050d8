package com.gh.zqzs.view.game.topic;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class GameIconWallListFragment_MembersInjector {
  public static void injectViewModelFactory(GameIconWallListFragment instance,
      ViewModelProviderFactory<GameIconWallListViewModel> viewModelFactory) {
    // Stores the factory as given, with no null check. Call this before the fragment reads
    // factory.
    instance.factory = viewModelFactory;
  }
}
