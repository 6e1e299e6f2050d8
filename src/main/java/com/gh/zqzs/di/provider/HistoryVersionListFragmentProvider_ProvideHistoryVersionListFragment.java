/*
 * Pairs an AndroidInjector for HistoryVersionListFragment with its Factory; create receives each
 * fragment instance and returns the injector that performs its member injection.
 */
package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gameinfo.historyVersion.HistoryVersionListFragment;

import dagger.android.AndroidInjector;

public abstract class HistoryVersionListFragmentProvider_ProvideHistoryVersionListFragment {
  public interface HistoryVersionListFragmentSubcomponent extends AndroidInjector<HistoryVersionListFragment> {
    interface Factory extends AndroidInjector.Factory<HistoryVersionListFragment> {}
  }
}
