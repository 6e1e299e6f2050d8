/*
 * Each get call reads the three dependencies from their providers and calls the static
 * provideViewModel, which runs the module and refuses a null result. The shown
 * ReportFragmentModule constructs a new ReportViewModel on every call, so repeated get calls yield
 * distinct instances.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.gameinfo.comment.report.ReportViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ReportViewModel through the module's provideViewModel, passing the Application,
 * ApiService and AppExecutor from their providers.
 */
public final class ReportFragmentModule_ProvideViewModelFactory
    implements Provider<ReportViewModel> {
  private final ReportFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public ReportFragmentModule_ProvideViewModelFactory(
      ReportFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public ReportViewModel get() {
    // The arguments are evaluated left to right, so the providers are queried in the order
    // application, API service, executor, all before the module is called.
    return provideViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static ReportViewModel provideViewModel(ReportFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // Code that already holds the module and the three values can call this static method
    // directly. A null result raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
