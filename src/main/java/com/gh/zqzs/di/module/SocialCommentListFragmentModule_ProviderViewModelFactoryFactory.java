/*
 * Builds the ViewModelProviderFactory for SocialCommentListViewModel. get() asks viewModelProvider
 * for a view model, and the static provideSocialCommentListViewModelFactory hands it to the
 * module's createViewModelFactory, rejecting a null result.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.personcenter.SocialCommentListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for SocialCommentListViewModel built from the view model
 * that viewModelProvider returns.
 */
public final class SocialCommentListFragmentModule_ProviderViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<SocialCommentListViewModel>> {
  private final SocialCommentListFragmentModule module;

  private final Provider<SocialCommentListViewModel> viewModelProvider;

  /**
   * Only stores its arguments; the view model provider is not called until get().
   */
  public SocialCommentListFragmentModule_ProviderViewModelFactoryFactory(
      SocialCommentListFragmentModule module,
      Provider<SocialCommentListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<SocialCommentListViewModel> get() {
    // A fresh viewModelProvider.get() per call means separate factories may wrap separate view
    // models, depending on that provider.
    return provideSocialCommentListViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<SocialCommentListViewModel> provideSocialCommentListViewModelFactory(
      SocialCommentListFragmentModule instance, SocialCommentListViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.createViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
