package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gameinfo.dorsania.MyDorsaniaListFragment;

import dagger.android.AndroidInjector;

public abstract class MyDorsaniaListFragmentProvider_ContributeDorsaniaListFragment {
  /**
   * Injects MyDorsaniaListFragment; the Factory creates one for each fragment instance.
   */
  public interface MyDorsaniaListFragmentSubcomponent extends AndroidInjector<MyDorsaniaListFragment> {
    interface Factory extends AndroidInjector.Factory<MyDorsaniaListFragment> {}
  }
}
