package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.classify.TagGameListFragment;

import dagger.android.AndroidInjector;

public abstract class TagGameListFragmentProvider_ContributeTagGameListFragment {
  /**
   * Injects TagGameListFragment; the Factory creates one for each fragment instance.
   */
  public interface TagGameListFragmentSubcomponent extends AndroidInjector<TagGameListFragment> {
    interface Factory extends AndroidInjector.Factory<TagGameListFragment> {}
  }
}
