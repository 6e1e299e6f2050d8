/*
 * Each get call builds a RecoverRecordViewModel by reading one value from each of the three stored
 * providers and then running the static provideViewModel. That static method calls the module and
 * refuses a null result, so callers never receive null. Nothing is cached after construction, so
 * every get asks the providers and the module again.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.discover.recover.record.RecoverRecordViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a RecoverRecordViewModel through the module's provideViewModel, passing the
 * Application, ApiService and AppExecutor from their providers.
 */
public final class RecoverRecordFragmentModule_ProvideViewModelFactory
    implements Provider<RecoverRecordViewModel> {
  /**
   * Every call to get goes through this one module object, fixed at construction.
   */
  private final RecoverRecordFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public RecoverRecordFragmentModule_ProvideViewModelFactory(
      RecoverRecordFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public RecoverRecordViewModel get() {
    // Java evaluates the arguments left to right, so the application, API service and executor
    // providers are asked in that order before the module runs; if any of them throws, the module
    // is never called.
    return provideViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static RecoverRecordViewModel provideViewModel(RecoverRecordFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // If the module returns null, Dagger's checkNotNull throws a NullPointerException with this
    // message instead of handing null back.
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
