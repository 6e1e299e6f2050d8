/*
 * Turns a view model into the ViewModelProviderFactory that SelectedClassifyGameListFragmentModule
 * builds around it. get() first pulls a view model from viewModelProvider. It then hands that view
 * model and the module to the static helper, which calls provideViewModelFactory and rejects a
 * null result.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.classify.SelectedClassifyGameListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for SelectedClassifyGameListViewModel built from the view
 * model that viewModelProvider returns.
 */
public final class SelectedClassifyGameListFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<SelectedClassifyGameListViewModel>> {
  private final SelectedClassifyGameListFragmentModule module;

  /**
   * Asked once per get(), so whether two factories share a view model depends on this provider's
   * own scoping.
   */
  private final Provider<SelectedClassifyGameListViewModel> viewModelProvider;

  public SelectedClassifyGameListFragmentModule_ProvideViewModelFactoryFactory(
      SelectedClassifyGameListFragmentModule module,
      Provider<SelectedClassifyGameListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<SelectedClassifyGameListViewModel> get() {
    return provideSelectedClassifyGameListViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<SelectedClassifyGameListViewModel> provideSelectedClassifyGameListViewModelFactory(
      SelectedClassifyGameListFragmentModule instance, SelectedClassifyGameListViewModel viewModel) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
