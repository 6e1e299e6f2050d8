/*
 * Exposes the module's provideViewModel as a Provider so the view model is built only when get()
 * is called. The constructor stores the module and three dependency providers. Each get() resolves
 * every dependency again and passes the values through the static method. That public static
 * method can also be called directly by code that already holds the Application, ApiService and
 * AppExecutor.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.newgame.NewGameListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a NewGameListViewModel through the module's provideViewModel, passing the Application,
 * ApiService and AppExecutor from their providers.
 */
public final class NewGameListFragmentModule_ProvideViewModelFactory
    implements Provider<NewGameListViewModel> {
  private final NewGameListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public NewGameListFragmentModule_ProvideViewModelFactory(
      NewGameListFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public NewGameListViewModel get() {
    // Dependencies are resolved in the order Application, ApiService, AppExecutor, matching the
    // module method's parameters; the module constructs a new NewGameListViewModel on each call.
    return provideViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static NewGameListViewModel provideViewModel(NewGameListFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // If the module returned null, checkNotNull would throw a NullPointerException carrying this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
