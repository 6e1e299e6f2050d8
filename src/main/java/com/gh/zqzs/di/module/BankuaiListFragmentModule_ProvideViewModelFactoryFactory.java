/*
 * Produces the ViewModelProviderFactory for BankuaiListViewModel. get first obtains a view model
 * from viewModelProvider, then has the module wrap it via provideViewModelFactory. The static
 * method can wrap a view model the caller already holds.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.bankuai.BankuaiListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for BankuaiListViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class BankuaiListFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<BankuaiListViewModel>> {
  private final BankuaiListFragmentModule module;

  private final Provider<BankuaiListViewModel> viewModelProvider;

  public BankuaiListFragmentModule_ProvideViewModelFactoryFactory(
      BankuaiListFragmentModule module, Provider<BankuaiListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<BankuaiListViewModel> get() {
    // The view model is fetched on every get, so each returned factory wraps whatever instance the
    // provider gave at that moment.
    return provideBankuaiListViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<BankuaiListViewModel> provideBankuaiListViewModelFactory(
      BankuaiListFragmentModule instance, BankuaiListViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
