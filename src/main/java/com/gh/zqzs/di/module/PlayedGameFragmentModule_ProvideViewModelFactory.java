/*
 * Adapts a PlayedGameFragmentModule to Dagger's Provider interface for PlayedGameViewModel. Each
 * get() pulls the Application, ApiService and AppExecutor from their providers in that order. The
 * static method hands them to the module, which constructs a new PlayedGameViewModel on every
 * call, and a null result is rejected.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.played.PlayedGameViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a PlayedGameViewModel through the module's providePlayedGameViewModel, passing the
 * Application, ApiService and AppExecutor from their providers.
 */
public final class PlayedGameFragmentModule_ProvideViewModelFactory
    implements Provider<PlayedGameViewModel> {
  /**
   * Module instance whose providePlayedGameViewModel is called on every get().
   */
  private final PlayedGameFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public PlayedGameFragmentModule_ProvideViewModelFactory(
      PlayedGameFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public PlayedGameViewModel get() {
    // Java evaluates arguments left to right, so the Application provider is queried first and the
    // AppExecutor provider last.
    return providePlayedGameViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static PlayedGameViewModel providePlayedGameViewModel(PlayedGameFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providePlayedGameViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
