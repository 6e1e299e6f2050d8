/*
 * Produces the ViewModelProviderFactory for SelloutViewModel. get() takes a view model from
 * viewModelProvider, and the static provideSelloutViewModelFactory passes it to the module's
 * createViewModelFactory, rejecting a null factory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.trade.mytrade.sellout.SelloutViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for SelloutViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class SelloutFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<SelloutViewModel>> {
  private final SelloutFragmentModule module;

  /**
   * Queried once per get(); this class keeps no view model of its own between calls.
   */
  private final Provider<SelloutViewModel> viewModelProvider;

  public SelloutFragmentModule_ProvideViewModelFactoryFactory(
      SelloutFragmentModule module, Provider<SelloutViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<SelloutViewModel> get() {
    return provideSelloutViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<SelloutViewModel> provideSelloutViewModelFactory(
      SelloutFragmentModule instance, SelloutViewModel viewModel) {
    // A null factory from the module ends in a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.createViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
