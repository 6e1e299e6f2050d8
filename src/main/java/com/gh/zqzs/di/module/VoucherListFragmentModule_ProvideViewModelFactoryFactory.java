/*
 * Produces the ViewModelProviderFactory for the voucher list. A VoucherListFragmentViewModel taken
 * from modelProvider goes to the module's provideViewModelFactory, and the returned factory is
 * null-checked before it is handed out.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.voucher.VoucherListFragmentViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoucherListFragmentModule_ProvideViewModelFactoryFactory implements Provider {
  private final VoucherListFragmentModule module;

  /**
   * This is held as a provider rather than as a model, so the model is obtained lazily, when get()
   * runs.
   */
  private final Provider<VoucherListFragmentViewModel> modelProvider;

  public VoucherListFragmentModule_ProvideViewModelFactoryFactory(VoucherListFragmentModule module,
      Provider<VoucherListFragmentViewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ViewModelProviderFactory<VoucherListFragmentViewModel> get() {
    return provideViewModelFactory(module, modelProvider.get());
  }

  public static ViewModelProviderFactory<VoucherListFragmentViewModel> provideViewModelFactory(
      VoucherListFragmentModule module, VoucherListFragmentViewModel model) {
    ViewModelProviderFactory<VoucherListFragmentViewModel> factory = module.provideViewModelFactory(model);
    // Throws NullPointerException if the module yields null.
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
