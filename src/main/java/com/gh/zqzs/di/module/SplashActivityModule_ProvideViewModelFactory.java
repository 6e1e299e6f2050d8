/*
 * Creates the SplashViewModel from an Application, an ApiService and an AppExecutor taken from
 * their providers at each get() call, then hands them to the module's provideViewModel. The static
 * method is the shared path for both provider-based and direct calls, and it refuses a null model.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.SplashViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashActivityModule_ProvideViewModelFactory implements Provider {
  private final SplashActivityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public SplashActivityModule_ProvideViewModelFactory(SplashActivityModule module,
      Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider,
      Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each call reads each of the three providers once, so each dependency's own scoping decides
    // whether instances are shared between models.
    return provideViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static SplashViewModel provideViewModel(SplashActivityModule module, Application application,
      ApiService apiService, AppExecutor appExecutor) {
    SplashViewModel model = module.provideViewModel(application, apiService, appExecutor);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
