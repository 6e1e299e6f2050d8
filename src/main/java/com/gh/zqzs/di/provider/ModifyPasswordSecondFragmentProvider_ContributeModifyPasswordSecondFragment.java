/*
 * Declares the Dagger Android injector type for ModifyPasswordSecondFragment, letting a
 * DispatchingAndroidInjector find its Factory by the fragment's class and inject the fragment's
 * fields.
 */
package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.modifypassword.ModifyPasswordSecondFragment;

import dagger.android.AndroidInjector;

public abstract class ModifyPasswordSecondFragmentProvider_ContributeModifyPasswordSecondFragment {
  /**
   * Injects ModifyPasswordSecondFragment; the Factory creates one for each fragment instance.
   */
  public interface ModifyPasswordSecondFragmentSubcomponent extends AndroidInjector<ModifyPasswordSecondFragment> {
    interface Factory extends AndroidInjector.Factory<ModifyPasswordSecondFragment> {}
  }
}
