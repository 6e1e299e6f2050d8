/*
 * Supplies SettingViewModel instances by pulling the three dependencies from their providers in
 * get(). It passes them, with SettingFragmentModule, to the static provideSettingViewModel. The
 * helper delegates to the module's createViewModel and rejects a null return, so get() either
 * yields a view model or throws.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.setting.SettingViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SettingViewModel through the module's createViewModel, passing the Application,
 * ApiService and AppExecutor from their providers.
 */
public final class SettingFragmentModule_ProvideViewModelFactory
    implements Provider<SettingViewModel> {
  private final SettingFragmentModule module;

  /**
   * The three provider fields are final and set once in the constructor; get() reads them but
   * never replaces them.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public SettingFragmentModule_ProvideViewModelFactory(
      SettingFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public SettingViewModel get() {
    // Argument order is Application, ApiService, AppExecutor, matching createViewModel's
    // parameters.
    return provideSettingViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static SettingViewModel provideSettingViewModel(SettingFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    return Preconditions.checkNotNull(
        instance.createViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
