package com.gh.zqzs.di.provider;

import com.gh.zqzs.view.game.reserved.ReservedGameFragment;

import dagger.android.AndroidInjector;

public abstract class ReservedGameFragmentProvider_ProvideReservedGameFragment {
  /**
   * Injects ReservedGameFragment; the Factory creates one for each fragment instance.
   */
  public interface ReservedGameFragmentSubcomponent extends AndroidInjector<ReservedGameFragment> {
    interface Factory extends AndroidInjector.Factory<ReservedGameFragment> {}
  }
}
