/*
 * Produces an EvreVoListViewModel on demand: get resolves an Application, ApiService and
 * AppExecutor from their providers and forwards them to the module's provideEvreVoListViewModel,
 * whose result is null-checked.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.evreVo.EvreVoListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a EvreVoListViewModel through the module's provideEvreVoListViewModel, passing the
 * Application, ApiService and AppExecutor from their providers.
 */
public final class EvreVoListFragmentModule_ProvideViewModelFactory
    implements Provider<EvreVoListViewModel> {
  /**
   * Module whose provideEvreVoListViewModel builds the view model; this class only gathers its
   * arguments.
   */
  private final EvreVoListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public EvreVoListFragmentModule_ProvideViewModelFactory(
      EvreVoListFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public EvreVoListViewModel get() {
    // Each get reads all three providers again, left to right: Application, then ApiService, then
    // AppExecutor.
    return provideEvreVoListViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  /**
   * Static so the module can be called with dependencies already in hand; a null return throws a
   * NullPointerException with the message below.
   */
  public static EvreVoListViewModel provideEvreVoListViewModel(EvreVoListFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    return Preconditions.checkNotNull(
        instance.provideEvreVoListViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
