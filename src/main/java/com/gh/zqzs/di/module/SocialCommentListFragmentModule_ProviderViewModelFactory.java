/*
 * Supplies SocialCommentListViewModel instances. get() resolves Application, AppExecutor and
 * ApiService in that order and passes them, with SocialCommentListFragmentModule, to the static
 * provideSocialCommentListViewModel. That helper calls the module's createViewModel and runs the
 * result through checkNotNull, so a null view model surfaces as an exception rather than a return
 * value.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.personcenter.SocialCommentListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SocialCommentListViewModel through the module's createViewModel, passing the
 * Application, AppExecutor and ApiService from their providers.
 */
public final class SocialCommentListFragmentModule_ProviderViewModelFactory
    implements Provider<SocialCommentListViewModel> {
  private final SocialCommentListFragmentModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The executor provider sits before the API service provider because createViewModel takes its
   * parameters in that order.
   */
  private final Provider<AppExecutor> appExecutorProvider;

  private final Provider<ApiService> apiServiceProvider;

  public SocialCommentListFragmentModule_ProviderViewModelFactory(
      SocialCommentListFragmentModule module, Provider<Application> applicationProvider,
      Provider<AppExecutor> appExecutorProvider, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appExecutorProvider = appExecutorProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SocialCommentListViewModel get() {
    return provideSocialCommentListViewModel(module, applicationProvider.get(), appExecutorProvider.get(), apiServiceProvider.get());
  }

  public static SocialCommentListViewModel provideSocialCommentListViewModel(SocialCommentListFragmentModule instance,
      Application application, AppExecutor appExecutor, ApiService apiService) {
    // Throws NullPointerException with the message below when createViewModel returns null.
    return Preconditions.checkNotNull(
        instance.createViewModel(
            application, appExecutor, apiService
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
