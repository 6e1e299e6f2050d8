/*
 * Creates a SelloutViewModel on request by resolving Application, ApiService and AppExecutor from
 * their providers. It hands them, with SelloutFragmentModule, to the static
 * provideSelloutViewModel. That helper calls the module's createViewModel, whose name differs from
 * the helper's, and passes the result through checkNotNull.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.trade.mytrade.sellout.SelloutViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SelloutViewModel through the module's createViewModel, passing the Application,
 * ApiService and AppExecutor from their providers.
 */
public final class SelloutFragmentModule_ProvideViewModelFactory
    implements Provider<SelloutViewModel> {
  private final SelloutFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public SelloutFragmentModule_ProvideViewModelFactory(
      SelloutFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public SelloutViewModel get() {
    // Dependencies are fetched anew on every call; any caching is up to the providers themselves.
    return provideSelloutViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static SelloutViewModel provideSelloutViewModel(SelloutFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // Throws NullPointerException with the message below if createViewModel returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        instance.createViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
