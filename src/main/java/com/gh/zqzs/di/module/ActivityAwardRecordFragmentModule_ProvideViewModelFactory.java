/*
 * Lets the graph obtain an ActivityAwardRecordViewModel on demand. get collects the Application,
 * ApiService and AppExecutor from their providers and passes them to the static provideViewModel,
 * which calls the module and rejects a null result. Because the static method takes every
 * dependency as an argument, it works without a factory instance.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.discover.activity.ActivityAwardRecordViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ActivityAwardRecordViewModel through the module's
 * provideActivityAwardRecordViewModel, passing the Application, ApiService and AppExecutor from
 * their providers.
 */
public final class ActivityAwardRecordFragmentModule_ProvideViewModelFactory
    implements Provider<ActivityAwardRecordViewModel> {
  private final ActivityAwardRecordFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public ActivityAwardRecordFragmentModule_ProvideViewModelFactory(
      ActivityAwardRecordFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public ActivityAwardRecordViewModel get() {
    // The providers are asked again on each call. Any sharing of the view model or its inputs
    // comes from those providers and the module, not from this class.
    return provideViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static ActivityAwardRecordViewModel provideViewModel(ActivityAwardRecordFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // If the module method returns null, a NullPointerException with this message is thrown, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        instance.provideActivityAwardRecordViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
