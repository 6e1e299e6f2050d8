/*
 * Supplies a GameDetailViewModel. It resolves an Application, an ApiService and an AppExecutor and
 * delegates to the module's createGameDetailViewModel, rejecting a null result.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.gamedetail.GameDetailViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameDetailFragmentModule_ProvideViewModelFactory
    implements Provider<GameDetailViewModel> {
  private final GameDetailFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Consulted only in get(), like the other providers, so the executor is obtained at request
   * time.
   */
  private final Provider<AppExecutor> appExecutorProvider;

  public GameDetailFragmentModule_ProvideViewModelFactory(GameDetailFragmentModule module,
      Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider,
      Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public GameDetailViewModel get() {
    // Every call fetches new values from the three providers in the order application, apiService,
    // appExecutor, which is the module method's parameter order.
    return provideGameDetailViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static GameDetailViewModel provideGameDetailViewModel(GameDetailFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // Returns the module's ViewModel unchanged, or throws NullPointerException with this message
    // if it is null.
    return Preconditions.checkNotNull(
        instance.createGameDetailViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
