/*
 * Produces the ViewModelProviderFactory for ArticleViewModel. get first takes a view model from
 * viewModelProvider, then has the module wrap it via provideViewModelFactory. The static method
 * wraps a view model the caller already holds.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.discover.article.ArticleViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for ArticleViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class ArticleFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<ArticleViewModel>> {
  private final ArticleFragmentModule module;

  private final Provider<ArticleViewModel> viewModelProvider;

  public ArticleFragmentModule_ProvideViewModelFactoryFactory(
      ArticleFragmentModule module, Provider<ArticleViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<ArticleViewModel> get() {
    // A view model is fetched on each get, so every returned factory wraps whatever instance the
    // provider supplied then.
    return provideArticleViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<ArticleViewModel> provideArticleViewModelFactory(
      ArticleFragmentModule instance, ArticleViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
