/*
 * Supplies a ViewModelProviderFactory for GameDetailViewModel. A ViewModel drawn from the provider
 * is passed to the module's createGameDetailViewModelFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.gamedetail.GameDetailViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameDetailFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<GameDetailViewModel>> {
  private final GameDetailFragmentModule module;

  /**
   * Resolved lazily; read once for each get() call.
   */
  private final Provider<GameDetailViewModel> viewModelProvider;

  public GameDetailFragmentModule_ProvideViewModelFactoryFactory(GameDetailFragmentModule module,
      Provider<GameDetailViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<GameDetailViewModel> get() {
    // The ViewModel is obtained before the factory exists, so each factory request also requests a
    // ViewModel.
    return provideGameDetailViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<GameDetailViewModel> provideGameDetailViewModelFactory(
      GameDetailFragmentModule instance, GameDetailViewModel viewModel) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.createGameDetailViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
