/*
 * Supplies a ViewModelProviderFactory for GameListViewModel. A ViewModel drawn from the provider
 * is turned into a factory by the module's createGameListViewModelFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.topic.GameListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameListFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<GameListViewModel>> {
  private final GameListFragmentModule module;

  /**
   * Kept as a Provider so no ViewModel is requested until get() runs.
   */
  private final Provider<GameListViewModel> viewModelProvider;

  public GameListFragmentModule_ProvideViewModelFactoryFactory(GameListFragmentModule module,
      Provider<GameListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<GameListViewModel> get() {
    // Each call fetches the ViewModel first and then has the module wrap it.
    return provideGameListViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<GameListViewModel> provideGameListViewModelFactory(
      GameListFragmentModule instance, GameListViewModel viewModel) {
    // A null factory from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.createGameListViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
