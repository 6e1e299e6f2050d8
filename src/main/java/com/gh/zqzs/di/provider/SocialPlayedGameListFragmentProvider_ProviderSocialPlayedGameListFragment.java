/*
 * AndroidInjector for SocialPlayedGameListFragment; the Factory turns each fragment instance into
 * an injector whose inject sets that fragment's injected members.
 */
package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.personcenter.SocialPlayedGameListFragment;

import dagger.android.AndroidInjector;

public abstract class SocialPlayedGameListFragmentProvider_ProviderSocialPlayedGameListFragment {
  public interface SocialPlayedGameListFragmentSubcomponent extends AndroidInjector<SocialPlayedGameListFragment> {
    interface Factory extends AndroidInjector.Factory<SocialPlayedGameListFragment> {}
  }
}
