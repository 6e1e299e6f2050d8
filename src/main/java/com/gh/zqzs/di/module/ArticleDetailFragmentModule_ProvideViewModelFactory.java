/*
 * Lets the graph obtain an ArticleDetailViewModel on demand. get asks the three providers for
 * their values and hands them to the static method, which calls the module and rejects a null
 * result. Since the static method takes every dependency as an argument, it needs no factory
 * instance.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.discover.article.ArticleDetailViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ArticleDetailViewModel through the module's provideArticleDetailViewModel, passing
 * the Application, ApiService and AppExecutor from their providers.
 */
public final class ArticleDetailFragmentModule_ProvideViewModelFactory
    implements Provider<ArticleDetailViewModel> {
  private final ArticleDetailFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public ArticleDetailFragmentModule_ProvideViewModelFactory(
      ArticleDetailFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public ArticleDetailViewModel get() {
    // Every call asks each provider again. Any sharing of the view model or its inputs comes from
    // those providers and the module, not from this class.
    return provideArticleDetailViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  public static ArticleDetailViewModel provideArticleDetailViewModel(ArticleDetailFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    // A null from the module method throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.provideArticleDetailViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
