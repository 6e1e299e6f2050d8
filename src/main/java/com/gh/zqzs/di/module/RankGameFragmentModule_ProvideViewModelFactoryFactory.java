/*
 * Adapts a RankGameFragmentModule to Dagger's Provider interface for its view model factory. Each
 * get() takes a RankGameViewModel from viewModelProvider. The static method hands it to the
 * module's provideViewModelFactory, which wraps it in a new ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.gamedetail.RankGameViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for RankGameViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class RankGameFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<RankGameViewModel>> {
  private final RankGameFragmentModule module;

  private final Provider<RankGameViewModel> viewModelProvider;

  public RankGameFragmentModule_ProvideViewModelFactoryFactory(
      RankGameFragmentModule module, Provider<RankGameViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<RankGameViewModel> get() {
    // The view model comes from viewModelProvider on every call, so each new factory wraps that
    // call's result.
    return provideRankGameViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<RankGameViewModel> provideRankGameViewModelFactory(
      RankGameFragmentModule instance, RankGameViewModel viewModel) {
    // Throws NullPointerException with this message on a null module result.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
