/*
 * Builds a SpecificGameVellevanTableViewModel by fetching an Application, an AppExecutor and an
 * ApiService from their providers and passing them, in that order, to the module's
 * provideViewModel. The static provideViewModel can also be called directly with ready
 * dependencies, skipping the providers. Either path ends in the same null check.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.gameinfo.vellevan.SpecificGameVellevanTableViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for the vellevan table ViewModel, pulling its three dependencies from their own providers
 * on each request.
 */
public final class SpecificGameVellevanTableFragmentModule_ProvideViewModelFactory implements Provider {
  private final SpecificGameVellevanTableFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  private final Provider<ApiService> apiServiceProvider;

  public SpecificGameVellevanTableFragmentModule_ProvideViewModelFactory(
      SpecificGameVellevanTableFragmentModule module, Provider<Application> applicationProvider,
      Provider<AppExecutor> appExecutorProvider, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appExecutorProvider = appExecutorProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SpecificGameVellevanTableViewModel get() {
    // No model is kept in a field between calls, so each get() pulls every dependency anew and
    // asks the module again.
    return provideViewModel(module, applicationProvider.get(), appExecutorProvider.get(), apiServiceProvider.get());
  }

  public static SpecificGameVellevanTableViewModel provideViewModel(SpecificGameVellevanTableFragmentModule module,
      Application application, AppExecutor appExecutor, ApiService apiService) {
    SpecificGameVellevanTableViewModel model = module.provideViewModel(application, appExecutor, apiService);
    // The module must not return null; a null model fails here with a NullPointerException.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
