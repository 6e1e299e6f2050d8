/*
 * Produces a BrileVexViewModel on demand: get resolves the Application, ApiService and AppExecutor
 * from their providers and passes them to the module's createViewModel, whose result must not be
 * null.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.trade.brilevex.BrileVexViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a BrileVexViewModel through the module's createViewModel, passing the Application,
 * ApiService and AppExecutor from their providers.
 */
public final class BrileVexFragmentModule_ProvideViewModelFactory
    implements Provider<BrileVexViewModel> {
  private final BrileVexFragmentModule module;

  /**
   * This and the next two providers are asked again on every get call; none of their values is
   * cached here.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public BrileVexFragmentModule_ProvideViewModelFactory(
      BrileVexFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public BrileVexViewModel get() {
    // Java evaluates arguments left to right, so the Application is resolved first, then
    // ApiService, then AppExecutor.
    return provideBrileVexViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  /**
   * Static so callers already holding the three dependencies can skip the providers; a null from
   * createViewModel throws a NullPointerException instead of being returned.
   */
  public static BrileVexViewModel provideBrileVexViewModel(BrileVexFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    return Preconditions.checkNotNull(
        instance.createViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
