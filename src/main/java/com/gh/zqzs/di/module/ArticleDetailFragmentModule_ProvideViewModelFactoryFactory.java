/*
 * Produces the ViewModelProviderFactory for ArticleDetailViewModel. get first obtains a view model
 * from viewModelProvider, then has the module wrap it via provideViewModelFactory. The static
 * method performs the wrapping alone, for a view model already in hand.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.discover.article.ArticleDetailViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for ArticleDetailViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class ArticleDetailFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<ArticleDetailViewModel>> {
  private final ArticleDetailFragmentModule module;

  private final Provider<ArticleDetailViewModel> viewModelProvider;

  public ArticleDetailFragmentModule_ProvideViewModelFactoryFactory(
      ArticleDetailFragmentModule module, Provider<ArticleDetailViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<ArticleDetailViewModel> get() {
    // The view model is fetched on every get, so each returned factory wraps the instance the
    // provider gave at that moment.
    return provideArticleDetailViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<ArticleDetailViewModel> provideArticleDetailViewModelFactory(
      ArticleDetailFragmentModule instance, ArticleDetailViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
