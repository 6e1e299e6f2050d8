/*
 * Creates SignInViewModel instances for injection. get() resolves Application, ApiService and
 * AppExecutor from their providers and passes them, with SignInFragmentModule, to the static
 * provideViewModel. That helper calls the module's createViewModel and guards against a null
 * return.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.signin.SignInViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SignInViewModel through the module's createViewModel, passing the Application,
 * ApiService and AppExecutor from their providers.
 */
public final class SignInFragmentModule_ProvideViewModelFactory
    implements Provider<SignInViewModel> {
  private final SignInFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  /**
   * Stores the module and providers without calling them; nothing is resolved until get().
   */
  public SignInFragmentModule_ProvideViewModelFactory(
      SignInFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public SignInViewModel get() {
    // Each call fetches fresh dependencies from the providers.
    return provideViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static SignInViewModel provideViewModel(SignInFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // A null view model from the module becomes a NullPointerException with this message instead
    // of being returned to the caller.
    return Preconditions.checkNotNull(
        instance.createViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
