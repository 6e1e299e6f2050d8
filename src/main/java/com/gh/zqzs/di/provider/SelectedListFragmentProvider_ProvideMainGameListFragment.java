package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.selected.SelectedGameListFragment;

import dagger.android.AndroidInjector;

public abstract class SelectedListFragmentProvider_ProvideMainGameListFragment {
  /**
   * Injects SelectedGameListFragment; the Factory creates one for each fragment instance.
   */
  public interface SelectedGameListFragmentSubcomponent extends AndroidInjector<SelectedGameListFragment> {
    interface Factory extends AndroidInjector.Factory<SelectedGameListFragment> {}
  }
}
