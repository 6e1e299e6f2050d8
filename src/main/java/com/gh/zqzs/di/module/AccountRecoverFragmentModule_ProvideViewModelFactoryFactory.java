/*
 * Produces the ViewModelProviderFactory for AccountRecoverViewModel. get first obtains a view
 * model from viewModelProvider, then has the module wrap it through provideViewModelFactory. The
 * static method does only the wrapping, for a view model already in hand.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.discover.recover.AccountRecoverViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for AccountRecoverViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class AccountRecoverFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<AccountRecoverViewModel>> {
  private final AccountRecoverFragmentModule module;

  private final Provider<AccountRecoverViewModel> viewModelProvider;

  public AccountRecoverFragmentModule_ProvideViewModelFactoryFactory(
      AccountRecoverFragmentModule module, Provider<AccountRecoverViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<AccountRecoverViewModel> get() {
    // The view model is fetched on every get, so each returned factory wraps whatever instance the
    // provider gave at that moment.
    return provideAccountRecoverViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<AccountRecoverViewModel> provideAccountRecoverViewModelFactory(
      AccountRecoverFragmentModule instance, AccountRecoverViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
