/*
 * Lets the graph obtain an ArticleListViewModel on demand. get asks the three providers for their
 * values and hands them to the static method, which calls the module and rejects a null result.
 * Because the static method takes every dependency as an argument, it can run without a factory
 * instance.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.discover.article.ArticleListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ArticleListViewModel through the module's provideArticleListViewModel, passing the
 * Application, ApiService and AppExecutor from their providers.
 */
public final class ArticleListFragmentModule_ProvideViewModelFactory
    implements Provider<ArticleListViewModel> {
  private final ArticleListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public ArticleListFragmentModule_ProvideViewModelFactory(
      ArticleListFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public ArticleListViewModel get() {
    // Every call asks each provider again. Sharing of the view model or its inputs is up to those
    // providers and the module, not this class.
    return provideArticleListViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static ArticleListViewModel provideArticleListViewModel(ArticleListFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // A null from the module method throws a NullPointerException with this message, so callers
    // never get null.
    return Preconditions.checkNotNull(
        instance.provideArticleListViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
