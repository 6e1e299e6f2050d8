/*
 * Wraps SocialPageViewModel in a ViewModelProviderFactory. Each get() takes a view model from
 * viewModelProvider, and the static provideSocialPageViewModelFactory passes it to the module's
 * createViewModelFactory, checking that the factory is not null.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.personcenter.SocialPageViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for SocialPageViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class SocialPageFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<SocialPageViewModel>> {
  private final SocialPageFragmentModule module;

  private final Provider<SocialPageViewModel> viewModelProvider;

  public SocialPageFragmentModule_ProvideViewModelFactoryFactory(
      SocialPageFragmentModule module, Provider<SocialPageViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<SocialPageViewModel> get() {
    // Asks viewModelProvider on every call, so this class itself keeps no view model between
    // calls.
    return provideSocialPageViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<SocialPageViewModel> provideSocialPageViewModelFactory(
      SocialPageFragmentModule instance, SocialPageViewModel viewModel) {
    // A null factory from the module ends in NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.createViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
