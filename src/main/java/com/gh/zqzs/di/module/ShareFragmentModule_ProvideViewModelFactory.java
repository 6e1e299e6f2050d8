/*
 * Builds ShareViewModel instances. get() resolves Application, AppExecutor and ApiService, then
 * the static provideViewModel hands them to ShareFragmentModule's createViewModel and refuses a
 * null result. Unlike the Setting and SignIn providers, the executor comes before the API service
 * here.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.share.ShareViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ShareViewModel through the module's createViewModel, passing the Application,
 * AppExecutor and ApiService from their providers.
 */
public final class ShareFragmentModule_ProvideViewModelFactory
    implements Provider<ShareViewModel> {
  private final ShareFragmentModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Declared, injected and passed in the order Application, AppExecutor, ApiService, which matches
   * createViewModel's parameters.
   */
  private final Provider<AppExecutor> appExecutorProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ShareFragmentModule_ProvideViewModelFactory(
      ShareFragmentModule module, Provider<Application> applicationProvider,
      Provider<AppExecutor> appExecutorProvider, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appExecutorProvider = appExecutorProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ShareViewModel get() {
    // Providers are asked in argument order, left to right; a failure in one skips the rest.
    return provideViewModel(module, applicationProvider.get(), appExecutorProvider.get(), apiServiceProvider.get());
  }

  public static ShareViewModel provideViewModel(ShareFragmentModule instance,
      Application application, AppExecutor appExecutor, ApiService apiService) {
    return Preconditions.checkNotNull(
        instance.createViewModel(
            application, appExecutor, apiService
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
