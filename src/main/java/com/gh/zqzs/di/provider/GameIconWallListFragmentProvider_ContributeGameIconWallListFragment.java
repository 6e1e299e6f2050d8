/*
 * dagger.android injector for GameIconWallListFragment: calling inject on the injector the nested
 * Factory creates fills that fragment's injected members.
 */
package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.topic.GameIconWallListFragment;

import dagger.android.AndroidInjector;

public abstract class GameIconWallListFragmentProvider_ContributeGameIconWallListFragment {
  public interface GameIconWallListFragmentSubcomponent extends AndroidInjector<GameIconWallListFragment> {
    interface Factory extends AndroidInjector.Factory<GameIconWallListFragment> {}
  }
}
