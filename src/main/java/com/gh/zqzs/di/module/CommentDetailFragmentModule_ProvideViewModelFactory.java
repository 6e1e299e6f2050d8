/*
 * Produces a CommentDetailViewModel on demand: get resolves an Application, ApiService and
 * AppExecutor and hands them to the module's provideCommentDetailViewModel, rejecting a null
 * result.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.gameinfo.comment.CommentDetailViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a CommentDetailViewModel through the module's provideCommentDetailViewModel, passing
 * the Application, ApiService and AppExecutor from their providers.
 */
public final class CommentDetailFragmentModule_ProvideViewModelFactory
    implements Provider<CommentDetailViewModel> {
  private final CommentDetailFragmentModule module;

  /**
   * This and the next two providers stay unresolved until get, which reads each of them once per
   * call.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutor> appExecutorProvider;

  public CommentDetailFragmentModule_ProvideViewModelFactory(
      CommentDetailFragmentModule module, Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public CommentDetailViewModel get() {
    // Arguments are evaluated left to right, so the Application is fetched first, then ApiService,
    // then AppExecutor.
    return provideViewModel(module, applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get());
  }

  /**
   * Static so callers with the dependencies already resolved can call the module directly; a null
   * from it becomes a NullPointerException with the message below.
   */
  public static CommentDetailViewModel provideViewModel(CommentDetailFragmentModule instance,
      Application application, ApiService apiService, AppExecutor appExecutor) {
    return Preconditions.checkNotNull(
        instance.provideCommentDetailViewModel(
            application, apiService, appExecutor
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
