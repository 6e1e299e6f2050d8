package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.topic.GameIconWallListFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that performs member injection for GameIconWallListFragment instances.
 */
public interface GameIconWallListFragmentProvider_ContributeGameIconWallListFragment$GameIconWallListFragmentSubcomponent extends AndroidInjector<GameIconWallListFragment> {
  /**
   * Creates the injector for each GameIconWallListFragment as it is injected.
   */
  interface Factory extends AndroidInjector.Factory<GameIconWallListFragment> {}
}
