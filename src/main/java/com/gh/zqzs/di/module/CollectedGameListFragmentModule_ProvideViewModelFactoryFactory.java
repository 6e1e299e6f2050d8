/*
 * Builds a ViewModelProviderFactory for CollectedGameViewModel: get takes the view model from
 * viewModelProvider and passes it to the module's provideViewModelFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.collected.CollectedGameViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for CollectedGameViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class CollectedGameListFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<CollectedGameViewModel>> {
  private final CollectedGameListFragmentModule module;

  /**
   * Not cached here; each get pulls a value from this provider, which may or may not be a new
   * instance.
   */
  private final Provider<CollectedGameViewModel> viewModelProvider;

  public CollectedGameListFragmentModule_ProvideViewModelFactoryFactory(
      CollectedGameListFragmentModule module, Provider<CollectedGameViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<CollectedGameViewModel> get() {
    return provideViewModelFactory(module, viewModelProvider.get());
  }

  /**
   * Static form of get for a view model already in hand; a null factory from the module throws a
   * NullPointerException carrying the message below.
   */
  public static ViewModelProviderFactory<CollectedGameViewModel> provideViewModelFactory(
      CollectedGameListFragmentModule instance, CollectedGameViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
