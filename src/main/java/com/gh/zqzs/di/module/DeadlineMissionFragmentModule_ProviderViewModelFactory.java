/*
 * Supplies a DeadlineMissionViewModel. It resolves an Application, an AppExecutor and an
 * ApiService, passes them to the module's provideDeadlineMissionViewModel, and checks that the
 * result is non-null.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.score.deadlinemission.DeadlineMissionViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeadlineMissionFragmentModule_ProviderViewModelFactory
    implements Provider<DeadlineMissionViewModel> {
  private final DeadlineMissionFragmentModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Declared before apiServiceProvider, matching the module method, which takes the executor
   * second and the API service third, unlike the daily mission module.
   */
  private final Provider<AppExecutor> appExecutorProvider;

  private final Provider<ApiService> apiServiceProvider;

  public DeadlineMissionFragmentModule_ProviderViewModelFactory(
      DeadlineMissionFragmentModule module, Provider<Application> applicationProvider,
      Provider<AppExecutor> appExecutorProvider, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appExecutorProvider = appExecutorProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeadlineMissionViewModel get() {
    // Each call fetches fresh values from all three providers in the order application,
    // appExecutor, apiService and passes them straight through.
    return provideDeadlineMissionViewModel(module, applicationProvider.get(), appExecutorProvider.get(), apiServiceProvider.get());
  }

  public static DeadlineMissionViewModel provideDeadlineMissionViewModel(
      DeadlineMissionFragmentModule instance, Application application, AppExecutor appExecutor,
      ApiService apiService) {
    // Returns the module's result, or throws NullPointerException with this message if it is null.
    return Preconditions.checkNotNull(
        instance.provideDeadlineMissionViewModel(
            application, appExecutor, apiService
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
