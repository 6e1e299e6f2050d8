/*
 * Each get call reads the application, API service and executor from their providers and passes
 * them, with the stored module, to the static provideSelectJalsaZaViewModel. That method calls the
 * module's method of the same name and refuses a null result. The shown
 * SelectJalsaZaFragmentModule constructs a new SelectJalsaZaViewModel per call, so each get
 * returns a fresh instance.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.trade.brilevex.selectaccount.SelectJalsaZaViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SelectJalsaZaViewModel through the module's provideSelectJalsaZaViewModel, passing
 * the Application, ApiService and AppExecutor from their providers.
 */
public final class SelectJalsaZaFragmentModule_ProviderViewModelFactory
    implements Provider<SelectJalsaZaViewModel> {
  /**
   * The module is fixed at construction and reused by every get call.
   */
  private final SelectJalsaZaFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public SelectJalsaZaFragmentModule_ProviderViewModelFactory(
      SelectJalsaZaFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public SelectJalsaZaViewModel get() {
    // The arguments are evaluated left to right, so the three providers are queried in that order,
    // all before the module runs.
    return provideSelectJalsaZaViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static SelectJalsaZaViewModel provideSelectJalsaZaViewModel(SelectJalsaZaFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // Code holding the module and the three values can call this static method directly. A null
    // from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSelectJalsaZaViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
