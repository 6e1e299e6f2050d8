/*
 * Each get call takes one SearchViewModel from viewModelProvider and passes it through the static
 * provideSearchViewModelFactory to the module's provideViewModelFactory, which wraps it in a new
 * factory. A null result is rejected.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.search.SearchViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for SearchViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class SearchFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<SearchViewModel>> {
  private final SearchFragmentModule module;

  private final Provider<SearchViewModel> viewModelProvider;

  public SearchFragmentModule_ProvideViewModelFactoryFactory(
      SearchFragmentModule module, Provider<SearchViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<SearchViewModel> get() {
    // viewModelProvider is asked once per call, so the returned factory holds the view model
    // produced for that call.
    return provideSearchViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<SearchViewModel> provideSearchViewModelFactory(
      SearchFragmentModule instance, SearchViewModel viewModel) {
    // The static method is named provideSearchViewModelFactory, but it delegates to the module's
    // provideViewModelFactory; a null result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
