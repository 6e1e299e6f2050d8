/*
 * Builds the ViewModelProviderFactory for BindIdCardViewModel on demand: get takes a view model
 * from viewModelProvider and passes it to the module's provideViewModelFactory, which returns the
 * factory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.bindidcard.BindIdCardViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for BindIdCardViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class BindIdCardFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<BindIdCardViewModel>> {
  private final BindIdCardFragmentModule module;

  /**
   * Queried once per get call, so each factory wraps whatever instance this provider returns at
   * that moment; nothing here keeps it between calls.
   */
  private final Provider<BindIdCardViewModel> viewModelProvider;

  public BindIdCardFragmentModule_ProvideViewModelFactoryFactory(
      BindIdCardFragmentModule module, Provider<BindIdCardViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<BindIdCardViewModel> get() {
    return provideViewModelFactory(module, viewModelProvider.get());
  }

  /**
   * Static so a caller that already holds a view model can skip the provider; a null from the
   * module becomes a NullPointerException carrying the message below.
   */
  public static ViewModelProviderFactory<BindIdCardViewModel> provideViewModelFactory(
      BindIdCardFragmentModule instance, BindIdCardViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
