package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.personalcenter.PersonalCenterFragment;

import dagger.android.AndroidInjector;

public abstract class PersonalCenterFragmentProvider_ContributePersonalCenterFragment {
  /**
   * Injects PersonalCenterFragment; the Factory creates one for each fragment instance.
   */
  public interface PersonalCenterFragmentSubcomponent extends AndroidInjector<PersonalCenterFragment> {
    interface Factory extends AndroidInjector.Factory<PersonalCenterFragment> {}
  }
}
