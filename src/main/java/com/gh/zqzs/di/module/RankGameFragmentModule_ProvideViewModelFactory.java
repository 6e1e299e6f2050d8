/*
 * Adapts a RankGameFragmentModule to Dagger's Provider interface for RankGameViewModel. Each get()
 * reads the Application, ApiService and AppExecutor providers in that order. The static method
 * passes those values to the module, which builds a new RankGameViewModel per call, and a null
 * result is refused.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.gamedetail.RankGameViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a RankGameViewModel through the module's provideRankGameViewModel, passing the
 * Application, ApiService and AppExecutor from their providers.
 */
public final class RankGameFragmentModule_ProvideViewModelFactory
    implements Provider<RankGameViewModel> {
  /**
   * Held for this provider's lifetime and used for every get().
   */
  private final RankGameFragmentModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Queried again on each get(); nothing is cached in this class.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public RankGameFragmentModule_ProvideViewModelFactory(
      RankGameFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public RankGameViewModel get() {
    // Argument order fixes the query order: Application, then ApiService, then AppExecutor.
    return provideRankGameViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static RankGameViewModel provideRankGameViewModel(RankGameFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(
        instance.provideRankGameViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
