/*
 * Produces a CodeLoginViewModel on demand: get resolves an Application, ApiService and AppExecutor
 * and forwards them to the module's provideCodeLoginViewModel, rejecting a null result.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.codelogin.CodeLoginViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a CodeLoginViewModel through the module's provideCodeLoginViewModel, passing the
 * Application, ApiService and AppExecutor from their providers.
 */
public final class CodeLoginFragmentModule_ProvideViewModelFactory
    implements Provider<CodeLoginViewModel> {
  private final CodeLoginFragmentModule module;

  /**
   * The Application, ApiService and AppExecutor providers stay unresolved until get, so each call
   * reads them again.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public CodeLoginFragmentModule_ProvideViewModelFactory(
      CodeLoginFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public CodeLoginViewModel get() {
    // Arguments resolve left to right, so the Application is obtained first, then ApiService, then
    // AppExecutor.
    return provideCodeLoginViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  /**
   * Static so the module call can be made with ready dependencies; if the module returns null, a
   * NullPointerException with the message below is thrown.
   */
  public static CodeLoginViewModel provideCodeLoginViewModel(CodeLoginFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    return Preconditions.checkNotNull(
        instance.provideCodeLoginViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
