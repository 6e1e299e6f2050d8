/*
 * Supplies a ViewModelProviderFactory for FastLoginViewModel. A ViewModel from the provider is
 * turned into a factory by the module's createFastLoginViewModelFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.fastLogin.FastLoginViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastLoginFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<FastLoginViewModel>> {
  private final FastLoginFragmentModule module;

  /**
   * Stored as a Provider, so resolution waits until get() is called.
   */
  private final Provider<FastLoginViewModel> viewModelProvider;

  public FastLoginFragmentModule_ProvideViewModelFactoryFactory(FastLoginFragmentModule module,
      Provider<FastLoginViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<FastLoginViewModel> get() {
    // Each call first obtains a FastLoginViewModel, then builds a factory for it.
    return provideFastLoginViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<FastLoginViewModel> provideFastLoginViewModelFactory(
      FastLoginFragmentModule instance, FastLoginViewModel viewModel) {
    // A null factory from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.createFastLoginViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
