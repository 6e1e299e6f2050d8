/*
 * Each get call collects the three dependencies from their providers and passes them, with the
 * stored module, to the static provideSearchGameForBravimexViewModel. That method calls the
 * module's method of the same name and refuses a null result. The shown
 * SearchGameForBravimexFragmentModule constructs a new SearchGameForBravimexViewModel per call, so
 * repeated get calls give distinct instances.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.evreVo.searchGame.SearchGameForBravimexViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SearchGameForBravimexViewModel through the module's
 * provideSearchGameForBravimexViewModel, passing the Application, ApiService and AppExecutor from
 * their providers.
 */
public final class SearchGameForBravimexFragmentModule_ProvideViewModelFactory
    implements Provider<SearchGameForBravimexViewModel> {
  /**
   * The module is fixed at construction and reused by every get call.
   */
  private final SearchGameForBravimexFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public SearchGameForBravimexFragmentModule_ProvideViewModelFactory(
      SearchGameForBravimexFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public SearchGameForBravimexViewModel get() {
    // The arguments are evaluated left to right, so the application, API service and executor
    // providers are each queried once, in that order, before the module runs; a throw from any of
    // them stops the call before the module is reached.
    return provideSearchGameForBravimexViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static SearchGameForBravimexViewModel provideSearchGameForBravimexViewModel(SearchGameForBravimexFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // This static method can be called without a provider instance when the module and values are
    // already at hand. A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSearchGameForBravimexViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
