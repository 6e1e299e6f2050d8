/*
 * Exposes the module's provideViewModelFactory as a Provider, building the
 * ViewModelProviderFactory on demand. The module and view-model provider are set once in the
 * constructor. get() pulls a view model, then the static method hands it to the module and checks
 * the result is not null.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.newgame.NewGameListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for NewGameListViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class NewGameListFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<NewGameListViewModel>> {
  private final NewGameListFragmentModule module;

  private final Provider<NewGameListViewModel> viewModelProvider;

  public NewGameListFragmentModule_ProvideViewModelFactoryFactory(
      NewGameListFragmentModule module, Provider<NewGameListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<NewGameListViewModel> get() {
    return provideViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<NewGameListViewModel> provideViewModelFactory(
      NewGameListFragmentModule instance, NewGameListViewModel viewModel) {
    // The module wraps whatever view model it receives in a new ViewModelProviderFactory, so a
    // null result is not expected; if one came back, a NullPointerException with this message is
    // thrown.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
