/*
 * Lets the graph obtain a BankuaiListViewModel on demand. get asks the three providers for their
 * values and hands them to the static method, which calls the module and rejects a null result.
 * The static method takes every dependency as an argument, so it can be called without a factory
 * instance.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.bankuai.BankuaiListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a BankuaiListViewModel through the module's provideBankuaiListViewModel, passing the
 * Application, ApiService and AppExecutor from their providers.
 */
public final class BankuaiListFragmentModule_ProvideViewModelFactory
    implements Provider<BankuaiListViewModel> {
  private final BankuaiListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public BankuaiListFragmentModule_ProvideViewModelFactory(
      BankuaiListFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public BankuaiListViewModel get() {
    // Each call queries every provider again. Whether the view model or its inputs are shared
    // depends on those providers and the module.
    return provideBankuaiListViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static BankuaiListViewModel provideBankuaiListViewModel(BankuaiListFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // A null from the module method throws a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideBankuaiListViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
