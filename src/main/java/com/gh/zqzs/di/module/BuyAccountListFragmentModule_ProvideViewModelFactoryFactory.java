/*
 * Builds a ViewModelProviderFactory for BuyAccountListViewModel: get takes a view model from
 * viewModelProvider and passes it to the module's provideViewModelFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for BuyAccountListViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class BuyAccountListFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<BuyAccountListViewModel>> {
  private final BuyAccountListFragmentModule module;

  /**
   * Consulted on every get, so the wrapped view model is whatever this provider returns at that
   * call.
   */
  private final Provider<BuyAccountListViewModel> viewModelProvider;

  public BuyAccountListFragmentModule_ProvideViewModelFactoryFactory(
      BuyAccountListFragmentModule module, Provider<BuyAccountListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<BuyAccountListViewModel> get() {
    return provideBuyAccountListViewModelFactory(module, viewModelProvider.get());
  }

  /**
   * The module method called here is provideViewModelFactory, not a name specific to
   * BuyAccountList; its result is null-checked, throwing a NullPointerException with the message
   * below on null.
   */
  public static ViewModelProviderFactory<BuyAccountListViewModel> provideBuyAccountListViewModelFactory(
      BuyAccountListFragmentModule instance, BuyAccountListViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
