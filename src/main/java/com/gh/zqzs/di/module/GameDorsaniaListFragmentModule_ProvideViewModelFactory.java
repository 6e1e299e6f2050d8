/*
 * The class stores its three providers at construction and reads them only when get() runs. The
 * static helper then delegates to the module and rejects a null result, so a missing ViewModel
 * fails at injection rather than later.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.gameinfo.dorsania.GameDorsaniaListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a GameDorsaniaListViewModel through the module's createGameDorsaniaListViewModel, passing the
 * Application, ApiService and AppExecutor in that order.
 */
public final class GameDorsaniaListFragmentModule_ProvideViewModelFactory
    implements Provider<GameDorsaniaListViewModel> {
  private final GameDorsaniaListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * None of the providers is read in the constructor, so building this object resolves no
   * dependency; resolution happens in get().
   */
  private final Provider<AppExecutor> appExecutorProvider;

  public GameDorsaniaListFragmentModule_ProvideViewModelFactory(GameDorsaniaListFragmentModule module,
      Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider,
      Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public GameDorsaniaListViewModel get() {
    // Each call queries all three providers again; this class holds no ViewModel between calls,
    // and whether the same object comes back depends only on the module.
    return provideGameDorsaniaListViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static GameDorsaniaListViewModel provideGameDorsaniaListViewModel(GameDorsaniaListFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // Callers that already hold the three values can use this static helper and skip the
    // providers. A null from the module raises NullPointerException with this message; any other
    // value is returned unchanged.
    return Preconditions.checkNotNull(
        instance.createGameDorsaniaListViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
