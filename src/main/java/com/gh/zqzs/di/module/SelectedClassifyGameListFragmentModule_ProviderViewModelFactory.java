/*
 * Builds a SelectedClassifyGameListViewModel on demand. get() pulls an Application, ApiService and
 * AppExecutor from the three providers and passes them with the module to the static helper, which
 * calls the module method and checks that the result is not null. The module's
 * provideSelectedClassifyGameListViewModel constructs a new view model on every call, so each
 * get() returns a distinct instance.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.classify.SelectedClassifyGameListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SelectedClassifyGameListViewModel through the module's
 * provideSelectedClassifyGameListViewModel, passing the Application, ApiService and AppExecutor
 * from their providers.
 */
public final class SelectedClassifyGameListFragmentModule_ProviderViewModelFactory
    implements Provider<SelectedClassifyGameListViewModel> {
  /**
   * Used only as the receiver of the module method; a null module makes the helper fail with a
   * NullPointerException.
   */
  private final SelectedClassifyGameListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public SelectedClassifyGameListFragmentModule_ProviderViewModelFactory(
      SelectedClassifyGameListFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public SelectedClassifyGameListViewModel get() {
    // Java evaluates the three provider calls left to right, so an exception from
    // applicationProvider stops the other two from being asked.
    return provideSelectedClassifyGameListViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static SelectedClassifyGameListViewModel provideSelectedClassifyGameListViewModel(SelectedClassifyGameListFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    return Preconditions.checkNotNull(
        instance.provideSelectedClassifyGameListViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
