/*
 * Supplies a ViewModelProviderFactory for GameInfoViewModel. A ViewModel from the provider is
 * passed to the module's createGameInfoViewModelFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.gameinfo.GameInfoViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameInfoFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<GameInfoViewModel>> {
  private final GameInfoFragmentModule module;

  /**
   * Unresolved until get(); read once per call.
   */
  private final Provider<GameInfoViewModel> viewModelProvider;

  public GameInfoFragmentModule_ProvideViewModelFactoryFactory(GameInfoFragmentModule module,
      Provider<GameInfoViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<GameInfoViewModel> get() {
    // Obtains the ViewModel before building the factory, so each factory request also requests a
    // ViewModel.
    return provideGameInfoViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<GameInfoViewModel> provideGameInfoViewModelFactory(
      GameInfoFragmentModule instance, GameInfoViewModel viewModel) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.createGameInfoViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
