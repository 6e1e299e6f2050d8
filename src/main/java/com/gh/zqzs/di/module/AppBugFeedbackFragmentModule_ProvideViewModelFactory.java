/*
 * Lets the graph obtain an AppBugFeedbackViewModel on demand. get asks the three providers for
 * their values and hands them to the static method, which calls the module and rejects a null
 * result. The static method receives every dependency as an argument, so it can be called without
 * building this factory.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.feedback.appbugfeedback.AppBugFeedbackViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a AppBugFeedbackViewModel through the module's provideAppBugFeedbackViewModel, passing
 * the Application, ApiService and AppExecutor from their providers.
 */
public final class AppBugFeedbackFragmentModule_ProvideViewModelFactory
    implements Provider<AppBugFeedbackViewModel> {
  private final AppBugFeedbackFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public AppBugFeedbackFragmentModule_ProvideViewModelFactory(
      AppBugFeedbackFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public AppBugFeedbackViewModel get() {
    // Each call queries every provider again. Whether the view model or its inputs are shared is
    // decided by those providers and the module, not here.
    return provideAppBugFeedbackViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static AppBugFeedbackViewModel provideAppBugFeedbackViewModel(AppBugFeedbackFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // A null from the module method throws a NullPointerException carrying this message rather
    // than reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideAppBugFeedbackViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
