/*
 * Supplies SocialPlayedGameListViewModel instances. get() resolves Application, AppExecutor and
 * ApiService and passes them, with SocialPlayedGameListFragmentModule, to the static
 * provideSocialPlayedGameListViewModel. That helper calls the module's createViewModel and runs
 * the result through checkNotNull, which throws NullPointerException with a fixed message if the
 * module returns null.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.personcenter.SocialPlayedGameListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SocialPlayedGameListViewModel through the module's createViewModel, passing the
 * Application, AppExecutor and ApiService from their providers.
 */
public final class SocialPlayedGameListFragmentModule_ProviderViewModelFactory
    implements Provider<SocialPlayedGameListViewModel> {
  private final SocialPlayedGameListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Stores the module and three providers without calling any of them; dependencies are resolved
   * only when get() runs.
   */
  public SocialPlayedGameListFragmentModule_ProviderViewModelFactory(
      SocialPlayedGameListFragmentModule module, Provider<Application> applicationProvider,
      Provider<AppExecutor> appExecutorProvider, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appExecutorProvider = appExecutorProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SocialPlayedGameListViewModel get() {
    // Arguments follow createViewModel's order, with the executor before the API service, and the
    // providers are asked left to right.
    return provideSocialPlayedGameListViewModel(module, applicationProvider.get(), appExecutorProvider.get(), apiServiceProvider.get());
  }

  public static SocialPlayedGameListViewModel provideSocialPlayedGameListViewModel(SocialPlayedGameListFragmentModule instance,
      Application application, AppExecutor appExecutor, ApiService apiService) {
    return Preconditions.checkNotNull(
        instance.createViewModel(
            application, appExecutor, apiService
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
