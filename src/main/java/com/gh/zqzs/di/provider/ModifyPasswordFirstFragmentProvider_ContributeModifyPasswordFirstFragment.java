/*
 * Declares the Dagger Android injector type for ModifyPasswordFirstFragment, letting a
 * DispatchingAndroidInjector find its Factory by the fragment's class and inject the fragment's
 * fields.
 */
package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.me.modifypassword.ModifyPasswordFirstFragment;

import dagger.android.AndroidInjector;

public abstract class ModifyPasswordFirstFragmentProvider_ContributeModifyPasswordFirstFragment {
  /**
   * Injects ModifyPasswordFirstFragment; the Factory creates one for each fragment instance.
   */
  public interface ModifyPasswordFirstFragmentSubcomponent extends AndroidInjector<ModifyPasswordFirstFragment> {
    interface Factory extends AndroidInjector.Factory<ModifyPasswordFirstFragment> {}
  }
}
