package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.trade.brilevex.BrileVexFragment;

import dagger.android.AndroidInjector;

public abstract class BrileVexFragmentProvider_ContributeBrileVexFragment {
  /**
   * Injects BrileVexFragment; the Factory creates one for each fragment instance.
   */
  public interface BrileVexFragmentSubcomponent extends AndroidInjector<BrileVexFragment> {
    interface Factory extends AndroidInjector.Factory<BrileVexFragment> {}
  }
}
