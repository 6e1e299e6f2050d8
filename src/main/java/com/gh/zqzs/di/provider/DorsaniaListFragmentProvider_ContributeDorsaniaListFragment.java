package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.discover.dorsania.DorsaniaListFragment;

import dagger.android.AndroidInjector;

public abstract class DorsaniaListFragmentProvider_ContributeDorsaniaListFragment {
  /**
   * Injects DorsaniaListFragment; the Factory creates one for each fragment instance.
   */
  public interface DorsaniaListFragmentSubcomponent extends AndroidInjector<DorsaniaListFragment> {
    interface Factory extends AndroidInjector.Factory<DorsaniaListFragment> {}
  }
}
