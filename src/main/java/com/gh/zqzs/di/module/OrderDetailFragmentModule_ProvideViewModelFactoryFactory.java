/*
 * Exposes the module's provideViewModelFactory as a Provider for a ViewModelProviderFactory over
 * BuyinViewModel. The module and view-model provider are fixed at construction. get() pulls a view
 * model, then the static method hands it to the module and checks the result.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.trade.mytrade.buyin.BuyinViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for BuyinViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class OrderDetailFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<BuyinViewModel>> {
  private final OrderDetailFragmentModule module;

  private final Provider<BuyinViewModel> viewModelProvider;

  public OrderDetailFragmentModule_ProvideViewModelFactoryFactory(
      OrderDetailFragmentModule module, Provider<BuyinViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<BuyinViewModel> get() {
    return provideViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<BuyinViewModel> provideViewModelFactory(
      OrderDetailFragmentModule instance, BuyinViewModel viewModel) {
    // The module wraps the view model in a new ViewModelProviderFactory; a null return would throw
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
