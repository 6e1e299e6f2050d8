/*
 * Produces the ViewModelProviderFactory for AppBugFeedbackViewModel. get first obtains a view
 * model from viewModelProvider, then the static method has the module wrap it through
 * provideViewModelFactory. The static method can also wrap a view model already in hand.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.feedback.appbugfeedback.AppBugFeedbackViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for AppBugFeedbackViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class AppBugFeedbackFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<AppBugFeedbackViewModel>> {
  private final AppBugFeedbackFragmentModule module;

  private final Provider<AppBugFeedbackViewModel> viewModelProvider;

  public AppBugFeedbackFragmentModule_ProvideViewModelFactoryFactory(
      AppBugFeedbackFragmentModule module, Provider<AppBugFeedbackViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<AppBugFeedbackViewModel> get() {
    // The view model is fetched anew on every get, so each returned factory holds whatever
    // instance the provider gave at that moment.
    return provideAppBugFeedbackViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<AppBugFeedbackViewModel> provideAppBugFeedbackViewModelFactory(
      AppBugFeedbackFragmentModule instance, AppBugFeedbackViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
