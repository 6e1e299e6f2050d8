/*
 * Adapts a RebatePlanListFragmentModule to Dagger's Provider interface for
 * RebatePlanListViewModel. Each get() reads the Application, ApiService and AppExecutor providers
 * in that order. The static method forwards the values to the module's provideViewModel, which
 * builds a new RebatePlanListViewModel every call, and a null result is refused.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.rebate.RebatePlanListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a RebatePlanListViewModel through the module's provideViewModel, passing the
 * Application, ApiService and AppExecutor from their providers.
 */
public final class RebatePlanListFragmentModule_ProvideViewModelFactory
    implements Provider<RebatePlanListViewModel> {
  /**
   * Module instance whose provideViewModel is invoked on each get().
   */
  private final RebatePlanListFragmentModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Queried afresh on every get(); the value is not stored here.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public RebatePlanListFragmentModule_ProvideViewModelFactory(
      RebatePlanListFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public RebatePlanListViewModel get() {
    // Providers are asked in argument order: Application, ApiService, AppExecutor.
    return provideViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static RebatePlanListViewModel provideViewModel(RebatePlanListFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
