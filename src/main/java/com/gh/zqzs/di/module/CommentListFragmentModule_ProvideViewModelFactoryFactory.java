/*
 * Supplies the ViewModelProviderFactory for CommentListViewModel. It takes a ViewModel from the
 * injected provider and turns it into a factory through the module's provideViewModelFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.gameinfo.comment.CommentListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentListFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<CommentListViewModel>> {
  private final CommentListFragmentModule module;

  private final Provider<CommentListViewModel> viewModelProvider;

  public CommentListFragmentModule_ProvideViewModelFactoryFactory(
      CommentListFragmentModule module, Provider<CommentListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<CommentListViewModel> get() {
    // The ViewModel is obtained before the factory is built, so every get() call requests one from
    // viewModelProvider.
    return provideCommentListViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<CommentListViewModel>
      provideCommentListViewModelFactory(
          CommentListFragmentModule instance, CommentListViewModel viewModel) {
    // A null from the module becomes a NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
