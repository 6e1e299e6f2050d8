/*
 * Supplies a GoodsDetailViewModel. It resolves an Application, an ApiService and an AppExecutor
 * and delegates to the module's createGoodsDetailViewModel, which must not return null.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.trade.goodsdetail.GoodsDetailViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsDetailFragmentModule_ProvideViewModelFactory
    implements Provider<GoodsDetailViewModel> {
  private final GoodsDetailFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Consulted only in get(), like the application and API service providers, so construction
   * resolves nothing.
   */
  private final Provider<AppExecutor> appExecutorProvider;

  public GoodsDetailFragmentModule_ProvideViewModelFactory(GoodsDetailFragmentModule module,
      Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider,
      Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public GoodsDetailViewModel get() {
    // Each call queries all three providers again in the order application, apiService,
    // appExecutor, which is the module method's parameter order.
    return provideGoodsDetailViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static GoodsDetailViewModel provideGoodsDetailViewModel(GoodsDetailFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // The static helper takes resolved values directly. A null from the module raises
    // NullPointerException with this message; otherwise the result is returned as is.
    return Preconditions.checkNotNull(
        instance.createGoodsDetailViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
