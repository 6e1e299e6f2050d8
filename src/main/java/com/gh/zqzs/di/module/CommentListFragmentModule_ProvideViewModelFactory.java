/*
 * Supplies a CommentListViewModel. It resolves an Application and an ApiService from their
 * providers and passes both to the module's provideCommentListViewModel, rejecting a null result.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.gameinfo.comment.CommentListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentListFragmentModule_ProvideViewModelFactory
    implements Provider<CommentListViewModel> {
  private final CommentListFragmentModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  public CommentListFragmentModule_ProvideViewModelFactory(
      CommentListFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CommentListViewModel get() {
    // Each call asks both providers again, application first, and keeps nothing between calls.
    return provideCommentListViewModel(module, applicationProvider.get(), apiServiceProvider.get());
  }

  public static CommentListViewModel provideCommentListViewModel(CommentListFragmentModule instance,
      Application application, ApiService apiService) {
    // The static form takes already resolved values, so callers holding an Application and
    // ApiService can skip the providers. A null from the module raises NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideCommentListViewModel(
            application, apiService
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
