/*
 * Produces a BuyAccountListViewModel on demand: get resolves an Application, ApiService and
 * AppExecutor from the stored providers and forwards them, in that order, to the module's
 * provideBuyAccountListViewModel.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a BuyAccountListViewModel through the module's provideBuyAccountListViewModel, passing
 * the Application, ApiService and AppExecutor from their providers.
 */
public final class BuyAccountListFragmentModule_ProvideViewModelFactory
    implements Provider<BuyAccountListViewModel> {
  /**
   * Module whose provideBuyAccountListViewModel does the construction; held for the lifetime of
   * this provider.
   */
  private final BuyAccountListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public BuyAccountListFragmentModule_ProvideViewModelFactory(
      BuyAccountListFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public BuyAccountListViewModel get() {
    // No caching happens here: each get asks all three providers again and calls the module again.
    return provideBuyAccountListViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  /**
   * Static entry for callers that already hold the dependencies; a null from the module raises a
   * NullPointerException with the message below rather than being passed on.
   */
  public static BuyAccountListViewModel provideBuyAccountListViewModel(BuyAccountListFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    return Preconditions.checkNotNull(
        instance.provideBuyAccountListViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
