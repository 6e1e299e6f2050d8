/*
 * Exposes the module's provideNotifyListViewModel as a Provider, so a NotifyListViewModel is only
 * built when get() runs. The module and three dependency providers are stored once in the
 * constructor. Every get() resolves each dependency again before delegating to the static method.
 * Code that already holds the three values can call that static method directly and skip the
 * providers.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.message.notice.NotifyListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a NotifyListViewModel through the module's provideNotifyListViewModel, passing the
 * Application, ApiService and AppExecutor from their providers.
 */
public final class NotifyListFragmentModule_ProvideViewModelFactory
    implements Provider<NotifyListViewModel> {
  private final NotifyListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public NotifyListFragmentModule_ProvideViewModelFactory(
      NotifyListFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public NotifyListViewModel get() {
    // The three providers are read in the same order as the module method's parameters; the module
    // builds a fresh NotifyListViewModel from them on every call.
    return provideNotifyListViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static NotifyListViewModel provideNotifyListViewModel(NotifyListFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // A null return from the module would make checkNotNull throw a NullPointerException with this
    // message rather than let null reach the caller.
    return Preconditions.checkNotNull(
        instance.provideNotifyListViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
