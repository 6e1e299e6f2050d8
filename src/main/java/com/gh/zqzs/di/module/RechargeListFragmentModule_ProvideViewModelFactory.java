/*
 * Adapts a RechargeListFragmentModule to Dagger's Provider interface for RechargeListViewModel.
 * Each get() reads the Application, ApiService and AppExecutor providers in that order. The static
 * method hands the values to the module's provideRechargeListViewModel, which constructs a fresh
 * RechargeListViewModel per call, and a null result is rejected.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.recharge.RechargeListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a RechargeListViewModel through the module's provideRechargeListViewModel, passing the
 * Application, ApiService and AppExecutor from their providers.
 */
public final class RechargeListFragmentModule_ProvideViewModelFactory
    implements Provider<RechargeListViewModel> {
  /**
   * Module instance held for this provider's lifetime and used on every get().
   */
  private final RechargeListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public RechargeListFragmentModule_ProvideViewModelFactory(
      RechargeListFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public RechargeListViewModel get() {
    // Left-to-right argument evaluation queries the Application provider first and the AppExecutor
    // provider last.
    return provideRechargeListViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static RechargeListViewModel provideRechargeListViewModel(RechargeListFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // checkNotNull passes the view model through unchanged, or throws NullPointerException with
    // this message when it is null.
    return Preconditions.checkNotNull(
        instance.provideRechargeListViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
