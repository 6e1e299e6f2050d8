/*
 * Each get call reads the three dependencies from their providers and calls the static
 * provideSearchViewModel, which runs the module's method of the same name and refuses a null
 * result. The shown SearchFragmentModule constructs a new SearchViewModel per call, so every get
 * returns a fresh instance.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.search.SearchViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SearchViewModel through the module's provideSearchViewModel, passing the Application,
 * ApiService and AppExecutor from their providers.
 */
public final class SearchFragmentModule_ProvideViewModelFactory
    implements Provider<SearchViewModel> {
  private final SearchFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public SearchFragmentModule_ProvideViewModelFactory(
      SearchFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public SearchViewModel get() {
    // The arguments are evaluated left to right, so the application, API service and executor
    // providers are queried in that order before the module runs.
    return provideSearchViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static SearchViewModel provideSearchViewModel(SearchFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // Code holding the module and the three values can call this static method directly. A null
    // from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSearchViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
