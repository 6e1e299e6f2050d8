/*
 * Supplies a FansListViewModel. It resolves an Application and an ApiService and delegates to the
 * module's createFansListViewModel, whose name differs from the provide-prefixed methods in some
 * sibling modules.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.personcenter.FansListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FansListFragmentModule_ProviderViewModelFactory
    implements Provider<FansListViewModel> {
  private final FansListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  public FansListFragmentModule_ProviderViewModelFactory(FansListFragmentModule module,
      Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FansListViewModel get() {
    // Both providers are queried on every call, application first; no value is kept between calls.
    return provideFansListViewModel(module, applicationProvider.get(), apiServiceProvider.get());
  }

  public static FansListViewModel provideFansListViewModel(FansListFragmentModule instance,
      Application application, ApiService apiService) {
    // The module's result is returned unchanged unless it is null, in which case
    // NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(
        instance.createFansListViewModel(
            application, apiService
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
