/*
 * Declares a Dagger subcomponent whose Factory builds an injector for each AccountRecoverFragment
 * instance; the outer class only holds these types.
 */
package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.discover.recover.AccountRecoverFragment;

import dagger.android.AndroidInjector;

public abstract class AccountRecoverFragmentProvider_ContributeAppBugFeedbackFragment {
  public interface AccountRecoverFragmentSubcomponent extends AndroidInjector<AccountRecoverFragment> {
    interface Factory extends AndroidInjector.Factory<AccountRecoverFragment> {}
  }
}
