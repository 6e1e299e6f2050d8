package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.message.notice.NotifyListFragment;

import dagger.android.AndroidInjector;

public abstract class NotifyListFragmentProvider_ContributeMessageListFragment {
  /**
   * Injects NotifyListFragment; the Factory creates one for each fragment instance.
   */
  public interface NotifyListFragmentSubcomponent extends AndroidInjector<NotifyListFragment> {
    interface Factory extends AndroidInjector.Factory<NotifyListFragment> {}
  }
}
