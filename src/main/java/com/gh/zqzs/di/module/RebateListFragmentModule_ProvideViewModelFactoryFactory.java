/*
 * Adapts a RebateListFragmentModule to Dagger's Provider interface for its factory. Each get()
 * takes a RebateListViewModel from viewModelProvider. The static method passes it to the module's
 * provideViewModelFactory, which wraps it in a new ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.rebate.RebateListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for RebateListViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class RebateListFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<RebateListViewModel>> {
  private final RebateListFragmentModule module;

  /**
   * Asked for a view model on every get(); this class keeps no copy.
   */
  private final Provider<RebateListViewModel> viewModelProvider;

  public RebateListFragmentModule_ProvideViewModelFactoryFactory(
      RebateListFragmentModule module, Provider<RebateListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<RebateListViewModel> get() {
    return provideViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<RebateListViewModel> provideViewModelFactory(
      RebateListFragmentModule instance, RebateListViewModel viewModel) {
    // checkNotNull returns the factory as is, or throws NullPointerException with this message if
    // it is null.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
