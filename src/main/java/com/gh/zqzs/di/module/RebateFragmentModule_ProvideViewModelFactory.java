/*
 * Adapts a RebateFragmentModule to Dagger's Provider interface for RebateViewModel. Each get()
 * reads the Application, ApiService and AppExecutor providers in that order. The static method
 * hands the values to the module, which builds a new RebateViewModel for every call, and a null
 * result is refused.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.rebate.RebateViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a RebateViewModel through the module's provideRebateViewModel, passing the Application,
 * ApiService and AppExecutor from their providers.
 */
public final class RebateFragmentModule_ProvideViewModelFactory
    implements Provider<RebateViewModel> {
  /**
   * Module instance called through provideRebateViewModel on every get().
   */
  private final RebateFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public RebateFragmentModule_ProvideViewModelFactory(
      RebateFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public RebateViewModel get() {
    // Providers are queried in argument order: Application, ApiService, then AppExecutor.
    return provideRebateViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static RebateViewModel provideRebateViewModel(RebateFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // Throws NullPointerException with this message if the module returns null; otherwise the view
    // model passes through unchanged.
    return Preconditions.checkNotNull(
        instance.provideRebateViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
