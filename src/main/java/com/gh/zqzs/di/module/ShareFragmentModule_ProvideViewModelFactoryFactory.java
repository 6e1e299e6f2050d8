/*
 * Produces a ViewModelProviderFactory<ShareViewModel> each time get() is called. The module's
 * createViewModelFactory builds it from whatever view model viewModelProvider returns at that
 * moment.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.share.ShareViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for ShareViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class ShareFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<ShareViewModel>> {
  /**
   * Receiver for createViewModelFactory; it is not null-checked here, so a null module fails only
   * when get() runs.
   */
  private final ShareFragmentModule module;

  private final Provider<ShareViewModel> viewModelProvider;

  public ShareFragmentModule_ProvideViewModelFactoryFactory(
      ShareFragmentModule module, Provider<ShareViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<ShareViewModel> get() {
    return provideViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<ShareViewModel> provideViewModelFactory(
      ShareFragmentModule instance, ShareViewModel viewModel) {
    // checkNotNull passes a non-null factory straight through and otherwise throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.createViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
