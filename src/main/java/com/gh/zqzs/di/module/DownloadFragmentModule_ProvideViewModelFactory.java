/*
 * Supplies a DownloadViewModel. get() resolves an Application, an ApiService and an AppExecutor
 * and passes them to the module's provideDownloadViewModel; a null result is rejected.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.download.DownloadViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadFragmentModule_ProvideViewModelFactory
    implements Provider<DownloadViewModel> {
  private final DownloadFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Read only in get(), together with the other providers, so no dependency is resolved during
   * construction.
   */
  private final Provider<AppExecutor> appExecutorProvider;

  public DownloadFragmentModule_ProvideViewModelFactory(
      DownloadFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public DownloadViewModel get() {
    // All three providers are queried on each call, in the order application, apiService,
    // appExecutor, which is the module method's parameter order.
    return provideDownloadViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static DownloadViewModel provideDownloadViewModel(DownloadFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // Returns the module's ViewModel unchanged, or throws NullPointerException with this message
    // if it is null.
    return Preconditions.checkNotNull(
        instance.provideDownloadViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
