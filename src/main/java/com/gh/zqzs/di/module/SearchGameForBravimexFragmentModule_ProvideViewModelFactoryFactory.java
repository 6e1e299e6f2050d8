/*
 * Each get call takes one SearchGameForBravimexViewModel from viewModelProvider and passes it
 * through the static provideSearchGameForBravimexViewModelFactory. That method delegates to the
 * module's provideViewModelFactory, which wraps the view model in a new factory, and rejects a
 * null result.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.evreVo.searchGame.SearchGameForBravimexViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for SearchGameForBravimexViewModel built from the view model
 * that viewModelProvider returns.
 */
public final class SearchGameForBravimexFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<SearchGameForBravimexViewModel>> {
  private final SearchGameForBravimexFragmentModule module;

  private final Provider<SearchGameForBravimexViewModel> viewModelProvider;

  public SearchGameForBravimexFragmentModule_ProvideViewModelFactoryFactory(
      SearchGameForBravimexFragmentModule module,
      Provider<SearchGameForBravimexViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<SearchGameForBravimexViewModel> get() {
    // The view model is fetched anew on each call, so each returned factory holds the instance
    // viewModelProvider gave at that moment.
    return provideSearchGameForBravimexViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<SearchGameForBravimexViewModel> provideSearchGameForBravimexViewModelFactory(
      SearchGameForBravimexFragmentModule instance, SearchGameForBravimexViewModel viewModel) {
    // The static method's name differs from the module method it calls, provideViewModelFactory; a
    // null result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
