/*
 * Produces a CollectedGameViewModel on demand: get resolves an Application, ApiService and
 * AppExecutor and passes them to the module's provideCollectedGameViewModel, whose result is
 * null-checked.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.collected.CollectedGameViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a CollectedGameViewModel through the module's provideCollectedGameViewModel, passing
 * the Application, ApiService and AppExecutor from their providers.
 */
public final class CollectedGameListFragmentModule_ProvideViewModelFactory
    implements Provider<CollectedGameViewModel> {
  /**
   * Module whose provideCollectedGameViewModel does the construction; held for the life of this
   * provider.
   */
  private final CollectedGameListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public CollectedGameListFragmentModule_ProvideViewModelFactory(
      CollectedGameListFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public CollectedGameViewModel get() {
    // All three providers and the module are called again on every get, left to right:
    // Application, ApiService, AppExecutor.
    return provideViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  /**
   * Named provideViewModel here while the module method is provideCollectedGameViewModel; a null
   * from the module raises a NullPointerException with the message below, so callers never get
   * null.
   */
  public static CollectedGameViewModel provideViewModel(CollectedGameListFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    return Preconditions.checkNotNull(
        instance.provideCollectedGameViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
