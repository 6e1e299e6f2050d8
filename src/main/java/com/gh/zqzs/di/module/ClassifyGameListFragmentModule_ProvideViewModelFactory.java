/*
 * Produces a ClassifyGameListViewModel on demand: get resolves an Application, ApiService and
 * AppExecutor from their providers and passes them to the module's
 * provideClassifyGameListViewModel, whose result is null-checked.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.classify.ClassifyGameListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ClassifyGameListViewModel through the module's provideClassifyGameListViewModel,
 * passing the Application, ApiService and AppExecutor from their providers.
 */
public final class ClassifyGameListFragmentModule_ProvideViewModelFactory
    implements Provider<ClassifyGameListViewModel> {
  /**
   * Module whose provideClassifyGameListViewModel builds the view model; this class only supplies
   * its arguments.
   */
  private final ClassifyGameListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public ClassifyGameListFragmentModule_ProvideViewModelFactory(
      ClassifyGameListFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public ClassifyGameListViewModel get() {
    // Each get calls all three providers and the module afresh, with arguments evaluated left to
    // right: Application, then ApiService, then AppExecutor.
    return provideClassifyGameListViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  /**
   * Static so callers with the dependencies in hand can skip the providers; a null from the module
   * becomes a NullPointerException with the message below.
   */
  public static ClassifyGameListViewModel provideClassifyGameListViewModel(ClassifyGameListFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    return Preconditions.checkNotNull(
        instance.provideClassifyGameListViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
