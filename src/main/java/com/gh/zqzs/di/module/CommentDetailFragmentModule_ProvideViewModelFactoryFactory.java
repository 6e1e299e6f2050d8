/*
 * Supplies a ViewModelProviderFactory for CommentDetailViewModel. get() first draws a
 * CommentDetailViewModel from the held provider, then hands it to the module's
 * provideViewModelFactory and returns that factory after a non-null check.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.gameinfo.comment.CommentDetailViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentDetailFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<CommentDetailViewModel>> {
  private final CommentDetailFragmentModule module;

  /**
   * Held as a Provider rather than a value, so a ViewModel is requested only when get() runs, once
   * per call.
   */
  private final Provider<CommentDetailViewModel> viewModelProvider;

  public CommentDetailFragmentModule_ProvideViewModelFactoryFactory(
      CommentDetailFragmentModule module, Provider<CommentDetailViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<CommentDetailViewModel> get() {
    return provideCommentDetailViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<CommentDetailViewModel>
      provideCommentDetailViewModelFactory(
          CommentDetailFragmentModule instance, CommentDetailViewModel viewModel) {
    // Throws NullPointerException with this message if the module returns null; otherwise returns
    // the module's result unchanged.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
