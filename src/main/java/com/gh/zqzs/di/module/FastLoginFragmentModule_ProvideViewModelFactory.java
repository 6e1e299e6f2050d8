/*
 * Supplies a FastLoginViewModel. get() pulls an Application, an ApiService and an AppExecutor from
 * their providers and hands them to the module's createFastLoginViewModel, refusing a null result.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.fastLogin.FastLoginViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastLoginFragmentModule_ProvideViewModelFactory
    implements Provider<FastLoginViewModel> {
  private final FastLoginFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Like the other providers, this one is consulted only in get(), so the executor is obtained at
   * request time.
   */
  private final Provider<AppExecutor> appExecutorProvider;

  public FastLoginFragmentModule_ProvideViewModelFactory(FastLoginFragmentModule module,
      Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider,
      Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public FastLoginViewModel get() {
    // Dependencies are resolved on each call in the order application, apiService, appExecutor,
    // matching the module method; nothing is cached here.
    return provideFastLoginViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static FastLoginViewModel provideFastLoginViewModel(FastLoginFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // Returns the module's ViewModel, or throws NullPointerException with this message if it is
    // null.
    return Preconditions.checkNotNull(
        instance.createFastLoginViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
