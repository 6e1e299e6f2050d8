/*
 * Supplies a ViewModelProviderFactory for GameIconWallListViewModel. It takes a ViewModel from the
 * injected provider and hands it to the module's createGameIconWallListViewModelFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.topic.GameIconWallListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameIconWallListFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<GameIconWallListViewModel>> {
  private final GameIconWallListFragmentModule module;

  /**
   * Held as a Provider, so the ViewModel is requested only when get() runs.
   */
  private final Provider<GameIconWallListViewModel> viewModelProvider;

  public GameIconWallListFragmentModule_ProvideViewModelFactoryFactory(
      GameIconWallListFragmentModule module,
      Provider<GameIconWallListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<GameIconWallListViewModel> get() {
    // The ViewModel is obtained first on every call; no factory is kept between calls.
    return provideGameIconWallListViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<GameIconWallListViewModel>
      provideGameIconWallListViewModelFactory(
          GameIconWallListFragmentModule instance, GameIconWallListViewModel viewModel) {
    // A null factory from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.createGameIconWallListViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
