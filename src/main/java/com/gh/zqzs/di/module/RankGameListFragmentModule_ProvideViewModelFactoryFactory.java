/*
 * Adapts a RankGameListFragmentModule to Dagger's Provider interface for its factory. Each get()
 * takes a RankGameListViewModel from viewModelProvider. The static method passes it to the
 * module's provideViewModelFactory, which wraps it in a new ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.rank.RankGameListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for RankGameListViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class RankGameListFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<RankGameListViewModel>> {
  private final RankGameListFragmentModule module;

  /**
   * Queried on every get(), so whether factories share a view model depends on this provider.
   */
  private final Provider<RankGameListViewModel> viewModelProvider;

  public RankGameListFragmentModule_ProvideViewModelFactoryFactory(
      RankGameListFragmentModule module, Provider<RankGameListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<RankGameListViewModel> get() {
    return provideRankGameListViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<RankGameListViewModel> provideRankGameListViewModelFactory(
      RankGameListFragmentModule instance, RankGameListViewModel viewModel) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
