/*
 * Writes the factory into MainGameFragment's field, which is named factory rather than
 * viewModelFactory here.
 */
package com.gh.zqzs.view.game;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class MainGameFragment_MembersInjector {
  public static void injectFactory(MainGameFragment instance,
      ViewModelProviderFactory<MainGameViewModel> factory) {
    instance.factory = factory;
  }
}
