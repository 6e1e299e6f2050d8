/*
 * Lets the graph obtain an AccountRecoverViewModel on demand. get asks the three providers for
 * their values and hands them to the static method, which calls the module and rejects a null
 * result. The static method takes every dependency as an argument, so it can also be called
 * without a factory instance.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.discover.recover.AccountRecoverViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a AccountRecoverViewModel through the module's provideAccountRecoverViewModel, passing
 * the Application, ApiService and AppExecutor from their providers.
 */
public final class AccountRecoverFragmentModule_ProvideViewModelFactory
    implements Provider<AccountRecoverViewModel> {
  private final AccountRecoverFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public AccountRecoverFragmentModule_ProvideViewModelFactory(
      AccountRecoverFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public AccountRecoverViewModel get() {
    // Every call asks each provider again. Whether the view model or its inputs are shared depends
    // on those providers and the module, not on this class.
    return provideAccountRecoverViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static AccountRecoverViewModel provideAccountRecoverViewModel(AccountRecoverFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // A null from the module method throws a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideAccountRecoverViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
