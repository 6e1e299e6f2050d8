/*
 * Adapts a RankGameListFragmentModule to Dagger's Provider interface for RankGameListViewModel.
 * Each get() reads the Application, ApiService and AppExecutor providers in that order. The static
 * method forwards the values to the module, which constructs a fresh RankGameListViewModel every
 * time, and a null return is rejected.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.rank.RankGameListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a RankGameListViewModel through the module's provideRankGameListViewModel, passing the
 * Application, ApiService and AppExecutor from their providers.
 */
public final class RankGameListFragmentModule_ProvideViewModelFactory
    implements Provider<RankGameListViewModel> {
  /**
   * Module whose provideRankGameListViewModel performs the construction on each get().
   */
  private final RankGameListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public RankGameListFragmentModule_ProvideViewModelFactory(
      RankGameListFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public RankGameListViewModel get() {
    // Left-to-right evaluation queries the Application provider first and the AppExecutor provider
    // last.
    return provideRankGameListViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static RankGameListViewModel provideRankGameListViewModel(RankGameListFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // checkNotNull returns the module's result unchanged, or throws NullPointerException with this
    // message when it is null.
    return Preconditions.checkNotNull(
        instance.provideRankGameListViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
