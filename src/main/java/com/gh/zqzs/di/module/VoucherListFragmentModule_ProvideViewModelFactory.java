/*
 * Creates the voucher list ViewModel from only two inputs, an Application and an ApiService,
 * fetched from their providers and passed to the module's provideViewModel. Unlike the other model
 * providers here, it takes no AppExecutor. The static method performs the null check shared by
 * both calling routes.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.voucher.VoucherListFragmentViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoucherListFragmentModule_ProvideViewModelFactory implements Provider {
  private final VoucherListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  public VoucherListFragmentModule_ProvideViewModelFactory(VoucherListFragmentModule module,
      Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VoucherListFragmentViewModel get() {
    // Both providers are read again on each get() call.
    return provideViewModel(module, applicationProvider.get(), apiServiceProvider.get());
  }

  public static VoucherListFragmentViewModel provideViewModel(VoucherListFragmentModule module,
      Application application, ApiService apiService) {
    VoucherListFragmentViewModel model = module.provideViewModel(application, apiService);
    // A null model throws here.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
