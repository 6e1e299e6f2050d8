package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.discover.dorsania.DorsaniaListFragment;

import dagger.android.AndroidInjector;

public abstract class DorsaniaListFragmentProvider_ContributeDorsaniaListFragment {
  /**
   * Injects DorsaniaListFragment; the Builder is seeded with the fragment before build().
   */
  public interface DorsaniaListFragmentSubcomponent extends AndroidInjector<DorsaniaListFragment> {
    abstract class Builder extends AndroidInjector.Builder<DorsaniaListFragment> {}
  }
}
