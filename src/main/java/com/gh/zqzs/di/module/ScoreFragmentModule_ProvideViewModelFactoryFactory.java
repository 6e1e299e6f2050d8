/*
 * Each get call takes one ScoreViewModel from viewModelProvider and passes it to the module
 * through the static provideViewModelFactory, which rejects null. The module builds a new
 * ViewModelProviderFactory around that view model on each call.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.gameinfo.comment.score.ScoreViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for ScoreViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class ScoreFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<ScoreViewModel>> {
  private final ScoreFragmentModule module;

  private final Provider<ScoreViewModel> viewModelProvider;

  public ScoreFragmentModule_ProvideViewModelFactoryFactory(
      ScoreFragmentModule module, Provider<ScoreViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<ScoreViewModel> get() {
    // viewModelProvider is asked once per call, so the returned factory wraps the view model
    // produced for that call.
    return provideViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<ScoreViewModel> provideViewModelFactory(
      ScoreFragmentModule instance, ScoreViewModel viewModel) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
