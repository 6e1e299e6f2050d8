/*
 * Resolves a ViewModel through its provider only when a factory is requested, then has the module
 * turn it into a ViewModelProviderFactory. A null factory is rejected rather than returned.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.gameinfo.dorsania.GameDorsaniaListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for GameDorsaniaListViewModel through the module's
 * createGameDorsaniaListViewModelFactory.
 */
public final class GameDorsaniaListFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<GameDorsaniaListViewModel>> {
  private final GameDorsaniaListFragmentModule module;

  /**
   * Stored unresolved, so constructing this object triggers no ViewModel creation.
   */
  private final Provider<GameDorsaniaListViewModel> viewModelProvider;

  public GameDorsaniaListFragmentModule_ProvideViewModelFactoryFactory(
      GameDorsaniaListFragmentModule module, Provider<GameDorsaniaListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<GameDorsaniaListViewModel> get() {
    // The ViewModel is fetched first on every call and passed to the static helper, so each
    // factory request also makes one ViewModel request.
    return provideGameDorsaniaListViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<GameDorsaniaListViewModel>
      provideGameDorsaniaListViewModelFactory(
          GameDorsaniaListFragmentModule instance, GameDorsaniaListViewModel viewModel) {
    // If the module returns null, NullPointerException is thrown with this message; otherwise the
    // factory is returned as the module built it.
    return Preconditions.checkNotNull(
        instance.createGameDorsaniaListViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
