/*
 * Injector for SocialPageFragment; the nested Factory builds one from the fragment instance passed
 * to create.
 */
package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.personcenter.SocialPageFragment;

import dagger.android.AndroidInjector;

public abstract class SocialPageFragmentProvider_ContributePersonalHomePageFragment {
  public interface SocialPageFragmentSubcomponent extends AndroidInjector<SocialPageFragment> {
    interface Factory extends AndroidInjector.Factory<SocialPageFragment> {}
  }
}
