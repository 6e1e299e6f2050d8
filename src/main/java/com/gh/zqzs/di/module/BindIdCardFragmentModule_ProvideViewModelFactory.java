/*
 * Lets the graph obtain a BindIdCardViewModel on demand. get gathers the Application, ApiService
 * and AppExecutor from their providers and passes them to the static provideViewModel, which calls
 * the module and rejects a null result. Because that method takes every dependency as an argument,
 * it needs no factory instance.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.bindidcard.BindIdCardViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a BindIdCardViewModel through the module's provideBindIdCardViewModel, passing the
 * Application, ApiService and AppExecutor from their providers.
 */
public final class BindIdCardFragmentModule_ProvideViewModelFactory
    implements Provider<BindIdCardViewModel> {
  private final BindIdCardFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public BindIdCardFragmentModule_ProvideViewModelFactory(
      BindIdCardFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public BindIdCardViewModel get() {
    // Every call asks each provider again. Any sharing of the view model or its inputs comes from
    // those providers and the module, not from this class.
    return provideViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static BindIdCardViewModel provideViewModel(BindIdCardFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // If the module method returns null, a NullPointerException with this message is thrown
    // instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideBindIdCardViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
