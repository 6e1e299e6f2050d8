/*
 * Supplies a GameInfoViewModel. It resolves an Application, an ApiService and an AppExecutor and
 * delegates to the module's createGameInfoViewModel, rejecting a null return.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.gameinfo.GameInfoViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameInfoFragmentModule_ProvideViewModelFactory
    implements Provider<GameInfoViewModel> {
  private final GameInfoFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Like the other providers, this one is consulted only when get() runs.
   */
  private final Provider<AppExecutor> appExecutorProvider;

  public GameInfoFragmentModule_ProvideViewModelFactory(GameInfoFragmentModule module,
      Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider,
      Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public GameInfoViewModel get() {
    // All three providers are queried on each call in the order application, apiService,
    // appExecutor, which is the module method's parameter order.
    return provideGameInfoViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static GameInfoViewModel provideGameInfoViewModel(GameInfoFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // Returns the module's ViewModel, or throws NullPointerException with this message if it is
    // null.
    return Preconditions.checkNotNull(
        instance.createGameInfoViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
