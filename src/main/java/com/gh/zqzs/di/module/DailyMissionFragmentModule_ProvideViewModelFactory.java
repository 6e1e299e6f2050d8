/*
 * Supplies a DailyMissionViewModel. get() pulls an Application, an ApiService and an AppExecutor
 * from three providers and passes them to the module's provideDailyMissionViewModel, whose result
 * must not be null.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.score.everydaymission.DailyMissionViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DailyMissionFragmentModule_ProvideViewModelFactory
    implements Provider<DailyMissionViewModel> {
  private final DailyMissionFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Like the other two providers, this one is read only inside get(), so the executor is fetched
   * at request time, not at construction.
   */
  private final Provider<AppExecutor> appExecutorProvider;

  public DailyMissionFragmentModule_ProvideViewModelFactory(
      DailyMissionFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public DailyMissionViewModel get() {
    // Arguments are resolved in the order application, apiService, appExecutor, matching the
    // module method's parameters; this class caches nothing between calls.
    return provideDailyMissionViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static DailyMissionViewModel provideDailyMissionViewModel(DailyMissionFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // Returns the module's ViewModel as is, or throws NullPointerException with this message when
    // it is null.
    return Preconditions.checkNotNull(
        instance.provideDailyMissionViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
