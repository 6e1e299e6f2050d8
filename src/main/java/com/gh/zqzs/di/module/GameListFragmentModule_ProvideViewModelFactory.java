/*
 * Supplies a GameListViewModel. get() pulls an Application, an ApiService and an AppExecutor from
 * their providers and hands them to the module's createGameListViewModel, refusing a null result.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.topic.GameListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameListFragmentModule_ProvideViewModelFactory
    implements Provider<GameListViewModel> {
  private final GameListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Read only inside get(), so the executor is resolved at request time, not at construction.
   */
  private final Provider<AppExecutor> appExecutorProvider;

  public GameListFragmentModule_ProvideViewModelFactory(GameListFragmentModule module,
      Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider,
      Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public GameListViewModel get() {
    // Fresh values are taken on every call in the order application, apiService, appExecutor,
    // matching the module method; nothing is stored here.
    return provideGameListViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static GameListViewModel provideGameListViewModel(GameListFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // Returns the module's ViewModel unchanged, or throws NullPointerException with this message
    // if it is null.
    return Preconditions.checkNotNull(
        instance.createGameListViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
