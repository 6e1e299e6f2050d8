/*
 * Lets the graph obtain an ArticleViewModel on demand. get asks the three providers for their
 * values and passes them to the static method, which calls the module and rejects a null result.
 * The static method takes every dependency as an argument, so it works without a factory instance.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.discover.article.ArticleViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ArticleViewModel through the module's provideArticleViewModel, passing the
 * Application, ApiService and AppExecutor from their providers.
 */
public final class ArticleFragmentModule_ProvideViewModelFactory
    implements Provider<ArticleViewModel> {
  private final ArticleFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public ArticleFragmentModule_ProvideViewModelFactory(
      ArticleFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public ArticleViewModel get() {
    // Providers are asked again on each call. Whether the view model or its inputs are shared
    // depends on them and on the module.
    return provideArticleViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static ArticleViewModel provideArticleViewModel(ArticleFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // A null from the module method throws a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideArticleViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
