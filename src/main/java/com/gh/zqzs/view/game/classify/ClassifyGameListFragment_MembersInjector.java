/*
 * The method is named injectViewModelFactory but writes the fragment's field called factory, so
 * look for factory when tracing it.
 */
package com.gh.zqzs.view.game.classify;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class ClassifyGameListFragment_MembersInjector {
  public static void injectViewModelFactory(ClassifyGameListFragment instance,
      ViewModelProviderFactory<ClassifyGameListViewModel> viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
