/*
 * Each get call reads the three dependencies from their providers and calls the static
 * provideViewModel, which runs the module and refuses a null result. The shown ReplyFragmentModule
 * constructs a new ReplyViewModel on each call, so every get returns a fresh instance.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.gameinfo.comment.reply.ReplyViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ReplyViewModel through the module's provideViewModel, passing the Application,
 * ApiService and AppExecutor from their providers.
 */
public final class ReplyFragmentModule_ProvideViewModelFactory
    implements Provider<ReplyViewModel> {
  private final ReplyFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public ReplyFragmentModule_ProvideViewModelFactory(
      ReplyFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public ReplyViewModel get() {
    // The arguments are evaluated left to right, so the application, API service and executor
    // providers are queried in that order before the module runs.
    return provideViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static ReplyViewModel provideViewModel(ReplyFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // Code that already holds the module and the three values can call this static method
    // directly, without this provider. A null from the module raises a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
