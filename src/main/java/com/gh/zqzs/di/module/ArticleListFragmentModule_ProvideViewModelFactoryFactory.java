/*
 * Produces the ViewModelProviderFactory for ArticleListViewModel. get first obtains a view model
 * from viewModelProvider, then has the module wrap it via provideViewModelFactory. The static
 * method does the wrapping alone for a view model already in hand.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.discover.article.ArticleListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for ArticleListViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class ArticleListFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<ArticleListViewModel>> {
  private final ArticleListFragmentModule module;

  private final Provider<ArticleListViewModel> viewModelProvider;

  public ArticleListFragmentModule_ProvideViewModelFactoryFactory(
      ArticleListFragmentModule module, Provider<ArticleListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<ArticleListViewModel> get() {
    // The view model is fetched on every get, so each returned factory wraps the instance the
    // provider gave at that moment.
    return provideArticleListViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<ArticleListViewModel> provideArticleListViewModelFactory(
      ArticleListFragmentModule instance, ArticleListViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
