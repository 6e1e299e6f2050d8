/*
 * Each get call takes one ReservedGameViewModel from viewModelProvider and passes it to the module
 * through the static provideViewModelFactory, which refuses a null result. The module creates a
 * new ViewModelProviderFactory around that view model on each call.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.reserved.ReservedGameViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for ReservedGameViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class ReservedGameFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<ReservedGameViewModel>> {
  private final ReservedGameFragmentModule module;

  private final Provider<ReservedGameViewModel> viewModelProvider;

  public ReservedGameFragmentModule_ProvideViewModelFactoryFactory(
      ReservedGameFragmentModule module, Provider<ReservedGameViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<ReservedGameViewModel> get() {
    // viewModelProvider is consulted on every call, so each returned factory wraps the view model
    // obtained for that particular call.
    return provideViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<ReservedGameViewModel> provideViewModelFactory(
      ReservedGameFragmentModule instance, ReservedGameViewModel viewModel) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
