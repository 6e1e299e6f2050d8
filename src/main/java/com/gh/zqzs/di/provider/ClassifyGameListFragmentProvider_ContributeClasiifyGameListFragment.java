package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.classify.ClassifyGameListFragment;

import dagger.android.AndroidInjector;

public abstract class ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment {
  /**
   * Injects ClassifyGameListFragment; the Builder is seeded with the fragment instance before
   * build().
   */
  public interface ClassifyGameListFragmentSubcomponent extends AndroidInjector<ClassifyGameListFragment> {
    abstract class Builder extends AndroidInjector.Builder<ClassifyGameListFragment> {}
  }
}
