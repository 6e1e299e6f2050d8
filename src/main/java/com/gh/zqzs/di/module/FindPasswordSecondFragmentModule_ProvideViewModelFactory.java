/*
 * Supplies a FindPasswordSecondViewModel. get() resolves an Application, an ApiService and an
 * AppExecutor and passes them to the module's createFindPasswordSecondViewModel, requiring a
 * non-null result.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.findpassword.FindPasswordSecondViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindPasswordSecondFragmentModule_ProvideViewModelFactory
    implements Provider<FindPasswordSecondViewModel> {
  private final FindPasswordSecondFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Read only inside get(), like the application and API service providers, so construction
   * resolves nothing.
   */
  private final Provider<AppExecutor> appExecutorProvider;

  public FindPasswordSecondFragmentModule_ProvideViewModelFactory(
      FindPasswordSecondFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public FindPasswordSecondViewModel get() {
    // Each call queries all three providers in the order application, apiService, appExecutor,
    // matching the module method's parameter order, and stores none of the results.
    return provideFindPasswordSecondViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static FindPasswordSecondViewModel provideFindPasswordSecondViewModel(
      FindPasswordSecondFragmentModule instance, Application application, ApiService apiService,
      AppExecutor appExecutor) {
    // The static helper can be called with already resolved values. A null result raises
    // NullPointerException with this message; any other result is returned as is.
    return Preconditions.checkNotNull(
        instance.createFindPasswordSecondViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
