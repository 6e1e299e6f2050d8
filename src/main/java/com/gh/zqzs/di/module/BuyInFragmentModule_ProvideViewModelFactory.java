/*
 * Produces a BuyinViewModel on demand: get resolves an Application, ApiService and AppExecutor and
 * hands them to the module's provideBuyinViewModel, rejecting a null result.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.trade.mytrade.buyin.BuyinViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a BuyinViewModel through the module's provideBuyinViewModel, passing the Application,
 * ApiService and AppExecutor from their providers.
 */
public final class BuyInFragmentModule_ProvideViewModelFactory
    implements Provider<BuyinViewModel> {
  private final BuyInFragmentModule module;

  /**
   * This and the next two providers are read only inside get, once each per call.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public BuyInFragmentModule_ProvideViewModelFactory(
      BuyInFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public BuyinViewModel get() {
    // Java evaluates the arguments left to right, so the Application is fetched before ApiService
    // and AppExecutor.
    return provideBuyinViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  /**
   * Static so the construction can run with dependencies already in hand; a null from the module
   * throws a NullPointerException carrying the message below.
   */
  public static BuyinViewModel provideBuyinViewModel(BuyInFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    return Preconditions.checkNotNull(
        instance.provideBuyinViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
