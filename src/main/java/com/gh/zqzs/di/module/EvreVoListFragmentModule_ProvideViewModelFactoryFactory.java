/*
 * Wraps an EvreVoListViewModel in a ViewModelProviderFactory: get fetches the view model from
 * viewModelProvider, and the module's provideViewModelFactory builds the factory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.evreVo.EvreVoListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for EvreVoListViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class EvreVoListFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<EvreVoListViewModel>> {
  private final EvreVoListFragmentModule module;

  /**
   * Read once per get call; the view model it returns is the one the new factory wraps.
   */
  private final Provider<EvreVoListViewModel> viewModelProvider;

  public EvreVoListFragmentModule_ProvideViewModelFactoryFactory(
      EvreVoListFragmentModule module, Provider<EvreVoListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<EvreVoListViewModel> get() {
    return provideEvreVoListViewModelFactory(module, viewModelProvider.get());
  }

  /**
   * A null factory from the module is turned into a NullPointerException with the message below,
   * so get never returns null.
   */
  public static ViewModelProviderFactory<EvreVoListViewModel> provideEvreVoListViewModelFactory(
      EvreVoListFragmentModule instance, EvreVoListViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
