/*
 * dagger.android injector for SocialCommentListFragment; the Factory creates an injector from a
 * fragment instance, and inject then fills that fragment's members.
 */
package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.personcenter.SocialCommentListFragment;

import dagger.android.AndroidInjector;

public abstract class SocialCommentListFragmentProvider_ProviderSocialCommentListFragment {
  public interface SocialCommentListFragmentSubcomponent extends AndroidInjector<SocialCommentListFragment> {
    interface Factory extends AndroidInjector.Factory<SocialCommentListFragment> {}
  }
}
