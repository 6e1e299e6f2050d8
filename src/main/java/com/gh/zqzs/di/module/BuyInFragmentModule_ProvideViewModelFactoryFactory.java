/*
 * Wraps a BuyinViewModel in a ViewModelProviderFactory: get fetches the view model from
 * viewModelProvider, and the module's provideViewModelFactory builds the factory.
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
public final class BuyInFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<BuyinViewModel>> {
  private final BuyInFragmentModule module;

  /**
   * Not cached; each get call pulls a view model from it before building a factory.
   */
  private final Provider<BuyinViewModel> viewModelProvider;

  public BuyInFragmentModule_ProvideViewModelFactoryFactory(
      BuyInFragmentModule module, Provider<BuyinViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<BuyinViewModel> get() {
    return provideBuyinViewModelFactory(module, viewModelProvider.get());
  }

  /**
   * Fails with a NullPointerException and the message below if the module returns null, so a
   * non-null factory is all a caller can receive.
   */
  public static ViewModelProviderFactory<BuyinViewModel> provideBuyinViewModelFactory(
      BuyInFragmentModule instance, BuyinViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
