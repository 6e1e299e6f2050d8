/*
 * Produces SelectedGameListViewModel instances from three providers and the module. get() resolves
 * Application, ApiService and AppExecutor in that order. The static provideViewModel then forwards
 * them to the module's provideViewModel and guards the result with checkNotNull. The module
 * constructs a fresh view model on each call, so repeated get() calls never share one.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.selected.SelectedGameListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SelectedGameListViewModel through the module's provideViewModel, passing the
 * Application, ApiService and AppExecutor from their providers.
 */
public final class SelectedGameListFragmentModule_ProvideViewModelFactory
    implements Provider<SelectedGameListViewModel> {
  private final SelectedGameListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public SelectedGameListFragmentModule_ProvideViewModelFactory(
      SelectedGameListFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public SelectedGameListViewModel get() {
    return provideViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  /**
   * Being static, it can be called with already-resolved dependencies and no provider instance;
   * the arguments go in the module method's own order.
   */
  public static SelectedGameListViewModel provideViewModel(SelectedGameListFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
