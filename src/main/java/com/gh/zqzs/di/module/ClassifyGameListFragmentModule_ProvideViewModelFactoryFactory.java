/*
 * Builds the ViewModelProviderFactory for ClassifyGameListViewModel: get takes the view model from
 * viewModelProvider and passes it to the module's provideViewModelFactory, which returns the
 * factory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.classify.ClassifyGameListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for ClassifyGameListViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class ClassifyGameListFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<ClassifyGameListViewModel>> {
  private final ClassifyGameListFragmentModule module;

  /**
   * Read on each get call; nothing here keeps the view model between calls.
   */
  private final Provider<ClassifyGameListViewModel> viewModelProvider;

  public ClassifyGameListFragmentModule_ProvideViewModelFactoryFactory(
      ClassifyGameListFragmentModule module, Provider<ClassifyGameListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<ClassifyGameListViewModel> get() {
    return provideClassifyGameListViewModelFactory(module, viewModelProvider.get());
  }

  /**
   * Static form of get for a view model already obtained; a null factory from the module throws a
   * NullPointerException with the message below instead of being returned.
   */
  public static ViewModelProviderFactory<ClassifyGameListViewModel> provideClassifyGameListViewModelFactory(
      ClassifyGameListFragmentModule instance, ClassifyGameListViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
