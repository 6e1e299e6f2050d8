/*
 * Adapts a RebateFragmentModule to Dagger's Provider interface for its factory. Each get() fetches
 * a RebateViewModel from viewModelProvider. The static method gives it to the module's
 * provideViewModelFactory, which wraps it in a new ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.rebate.RebateViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for RebateViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class RebateFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<RebateViewModel>> {
  private final RebateFragmentModule module;

  private final Provider<RebateViewModel> viewModelProvider;

  public RebateFragmentModule_ProvideViewModelFactoryFactory(
      RebateFragmentModule module, Provider<RebateViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<RebateViewModel> get() {
    // A new factory is built per call around whatever viewModelProvider returns then.
    return provideRebateViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<RebateViewModel> provideRebateViewModelFactory(
      RebateFragmentModule instance, RebateViewModel viewModel) {
    // A null from the module ends in NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
