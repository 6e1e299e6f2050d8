/*
 * Each get call takes one ReplyViewModel from viewModelProvider and passes it to the module
 * through the static provideViewModelFactory, which rejects null. The module builds a new
 * ViewModelProviderFactory around that view model on each call.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.gameinfo.comment.reply.ReplyViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for ReplyViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class ReplyFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<ReplyViewModel>> {
  private final ReplyFragmentModule module;

  private final Provider<ReplyViewModel> viewModelProvider;

  public ReplyFragmentModule_ProvideViewModelFactoryFactory(
      ReplyFragmentModule module, Provider<ReplyViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<ReplyViewModel> get() {
    // viewModelProvider is asked once per call, so the returned factory wraps the view model
    // produced for that call.
    return provideViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<ReplyViewModel> provideViewModelFactory(
      ReplyFragmentModule instance, ReplyViewModel viewModel) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
