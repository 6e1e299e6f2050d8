/*
 * Adapts a RebatePlanListFragmentModule to Dagger's Provider interface for its factory. Each get()
 * fetches a RebatePlanListViewModel from viewModelProvider. The static method gives it to the
 * module's provideViewModelFactory, which wraps it in a new ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.rebate.RebatePlanListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for RebatePlanListViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class RebatePlanListFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<RebatePlanListViewModel>> {
  private final RebatePlanListFragmentModule module;

  private final Provider<RebatePlanListViewModel> viewModelProvider;

  public RebatePlanListFragmentModule_ProvideViewModelFactoryFactory(
      RebatePlanListFragmentModule module, Provider<RebatePlanListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<RebatePlanListViewModel> get() {
    // Each call builds a new factory around whatever viewModelProvider returns at that moment.
    return provideViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<RebatePlanListViewModel> provideViewModelFactory(
      RebatePlanListFragmentModule instance, RebatePlanListViewModel viewModel) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
