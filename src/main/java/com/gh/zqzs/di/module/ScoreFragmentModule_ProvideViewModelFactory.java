/*
 * Each get call reads the three dependencies from their providers and calls the static
 * provideViewModel, which runs the module and refuses a null result. The shown ScoreFragmentModule
 * constructs a new ScoreViewModel on each call, so every get returns a fresh instance.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.gameinfo.comment.score.ScoreViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ScoreViewModel through the module's provideViewModel, passing the Application,
 * ApiService and AppExecutor from their providers.
 */
public final class ScoreFragmentModule_ProvideViewModelFactory
    implements Provider<ScoreViewModel> {
  private final ScoreFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public ScoreFragmentModule_ProvideViewModelFactory(
      ScoreFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public ScoreViewModel get() {
    // The arguments are evaluated left to right, so the application, API service and executor
    // providers are queried in that order before the module runs.
    return provideViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static ScoreViewModel provideViewModel(ScoreFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // Code holding the module and the three values can call this static method directly. A null
    // from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
