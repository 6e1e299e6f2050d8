/*
 * Wraps a SelectedGameListViewModel in a ViewModelProviderFactory each time get() runs. The view
 * model comes from viewModelProvider and is handed to the module's provideViewModelFactory, which
 * places that same instance inside the factory. checkNotNull refuses a null result.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.selected.SelectedGameListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for SelectedGameListViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class SelectedGameListFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<SelectedGameListViewModel>> {
  private final SelectedGameListFragmentModule module;

  private final Provider<SelectedGameListViewModel> viewModelProvider;

  public SelectedGameListFragmentModule_ProvideViewModelFactoryFactory(
      SelectedGameListFragmentModule module, Provider<SelectedGameListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<SelectedGameListViewModel> get() {
    // Calls viewModelProvider.get() every time, so two calls yield two factories holding separate
    // view models unless that provider returns a shared one.
    return provideViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<SelectedGameListViewModel> provideViewModelFactory(
      SelectedGameListFragmentModule instance, SelectedGameListViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
