/*
 * Supplies a GameIconWallListViewModel. get() resolves an Application, an ApiService and an
 * AppExecutor and passes them to the module's createGameIconWallListViewModel, requiring a
 * non-null result.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.topic.GameIconWallListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameIconWallListFragmentModule_ProvideViewModelFactory
    implements Provider<GameIconWallListViewModel> {
  private final GameIconWallListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Read only in get(), together with the other two providers, so construction resolves nothing.
   */
  private final Provider<AppExecutor> appExecutorProvider;

  public GameIconWallListFragmentModule_ProvideViewModelFactory(
      GameIconWallListFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public GameIconWallListViewModel get() {
    // Each call takes fresh values from all three providers in the order application, apiService,
    // appExecutor, matching the module method, and caches none of them.
    return provideGameIconWallListViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static GameIconWallListViewModel provideGameIconWallListViewModel(
      GameIconWallListFragmentModule instance, Application application, ApiService apiService,
      AppExecutor appExecutor) {
    // Returns the module's result unchanged, or throws NullPointerException with this message if
    // it is null.
    return Preconditions.checkNotNull(
        instance.createGameIconWallListViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
