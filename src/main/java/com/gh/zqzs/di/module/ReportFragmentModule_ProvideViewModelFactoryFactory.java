/*
 * Each get call takes one ReportViewModel from viewModelProvider and hands it to the module
 * through the static provideViewModelFactory, which refuses null. The module wraps that view model
 * in a newly built ViewModelProviderFactory each time.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.gameinfo.comment.report.ReportViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for ReportViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class ReportFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<ReportViewModel>> {
  private final ReportFragmentModule module;

  private final Provider<ReportViewModel> viewModelProvider;

  public ReportFragmentModule_ProvideViewModelFactoryFactory(
      ReportFragmentModule module, Provider<ReportViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<ReportViewModel> get() {
    // The view model is fetched anew on each call, so each returned factory holds the instance
    // viewModelProvider gave at that moment.
    return provideViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<ReportViewModel> provideViewModelFactory(
      ReportFragmentModule instance, ReportViewModel viewModel) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
