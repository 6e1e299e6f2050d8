/*
 * Declares the Dagger Android injector type for SpecificGameVellevanTableFragment, letting a
 * DispatchingAndroidInjector find its Factory by that fragment's class and fill in its injected
 * fields.
 */
package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.gameinfo.vellevan.SpecificGameVellevanTableFragment;

import dagger.android.AndroidInjector;

public abstract class SpecificGameVellevanTableFragmentProvider_ContributeSpecificGameVellevanTableFragment {
  /**
   * Injects SpecificGameVellevanTableFragment; the Factory creates one for each fragment instance.
   */
  public interface SpecificGameVellevanTableFragmentSubcomponent extends AndroidInjector<SpecificGameVellevanTableFragment> {
    interface Factory extends AndroidInjector.Factory<SpecificGameVellevanTableFragment> {}
  }
}
