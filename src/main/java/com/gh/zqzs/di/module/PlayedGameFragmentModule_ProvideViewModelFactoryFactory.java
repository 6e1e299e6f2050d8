/*
 * Adapts a PlayedGameFragmentModule to Dagger's Provider interface for the view model factory.
 * Each get() asks viewModelProvider for a PlayedGameViewModel. The static method then passes it to
 * the module's provideViewModelFactory, which wraps it in a new ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.played.PlayedGameViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for PlayedGameViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class PlayedGameFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<PlayedGameViewModel>> {
  private final PlayedGameFragmentModule module;

  private final Provider<PlayedGameViewModel> viewModelProvider;

  public PlayedGameFragmentModule_ProvideViewModelFactoryFactory(
      PlayedGameFragmentModule module, Provider<PlayedGameViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<PlayedGameViewModel> get() {
    // The view model is fetched anew on each call, so every factory wraps whatever
    // viewModelProvider returns at that moment.
    return providePlayedGameViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<PlayedGameViewModel> providePlayedGameViewModelFactory(
      PlayedGameFragmentModule instance, PlayedGameViewModel viewModel) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
