package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.classify.ClassifyGameListFragment;

import dagger.android.AndroidInjector;

public abstract class ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment {
  /**
   * Injects ClassifyGameListFragment; the Factory creates one for each fragment instance.
   */
  public interface ClassifyGameListFragmentSubcomponent extends AndroidInjector<ClassifyGameListFragment> {
    interface Factory extends AndroidInjector.Factory<ClassifyGameListFragment> {}
  }
}
