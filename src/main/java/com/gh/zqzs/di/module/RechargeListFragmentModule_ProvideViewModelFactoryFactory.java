/*
 * Adapts a RechargeListFragmentModule to Dagger's Provider interface for its factory. Each get()
 * takes a RechargeListViewModel from viewModelProvider. The static method passes it to the
 * module's provideViewModelFactory, which wraps it in a new ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.recharge.RechargeListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for RechargeListViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class RechargeListFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<RechargeListViewModel>> {
  private final RechargeListFragmentModule module;

  /**
   * Queried on every get(), so whether factories share a view model depends on this provider.
   */
  private final Provider<RechargeListViewModel> viewModelProvider;

  public RechargeListFragmentModule_ProvideViewModelFactoryFactory(
      RechargeListFragmentModule module, Provider<RechargeListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<RechargeListViewModel> get() {
    // A new factory is produced on each call, wrapping that call's view model.
    return provideRechargeListViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<RechargeListViewModel> provideRechargeListViewModelFactory(
      RechargeListFragmentModule instance, RechargeListViewModel viewModel) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
