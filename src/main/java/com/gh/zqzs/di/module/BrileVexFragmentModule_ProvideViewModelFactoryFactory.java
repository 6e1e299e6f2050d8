/*
 * Wraps a BrileVexViewModel in a ViewModelProviderFactory: get obtains the view model from
 * viewModelProvider, then the module's createViewModelFactory builds the factory around it.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.trade.brilevex.BrileVexViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for BrileVexViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class BrileVexFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<BrileVexViewModel>> {
  private final BrileVexFragmentModule module;

  /**
   * Resolved on each get, so two get calls may wrap two different view models if this provider
   * hands out new ones.
   */
  private final Provider<BrileVexViewModel> viewModelProvider;

  public BrileVexFragmentModule_ProvideViewModelFactoryFactory(
      BrileVexFragmentModule module, Provider<BrileVexViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<BrileVexViewModel> get() {
    return provideBrileVexViewModelFactory(module, viewModelProvider.get());
  }

  /**
   * A null from createViewModelFactory is turned into a NullPointerException with the message
   * below, so callers never receive null.
   */
  public static ViewModelProviderFactory<BrileVexViewModel> provideBrileVexViewModelFactory(
      BrileVexFragmentModule instance, BrileVexViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.createViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
