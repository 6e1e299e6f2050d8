/*
 * AndroidInjector for SelectedClassifyGameListFragment; its Factory's create takes the fragment
 * instance, and inject on the returned injector fills its injected members.
 */
package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.classify.SelectedClassifyGameListFragment;

import dagger.android.AndroidInjector;

public abstract class SelectedClassifyGameListFragmentProvider_ProvideSelectClassifyGameFragment {
  public interface SelectedClassifyGameListFragmentSubcomponent extends AndroidInjector<SelectedClassifyGameListFragment> {
    interface Factory extends AndroidInjector.Factory<SelectedClassifyGameListFragment> {}
  }
}
