/*
 * Wraps a CodeLoginViewModel in a ViewModelProviderFactory: get fetches the view model from
 * viewModelProvider, and the module's provideViewModelFactory builds the factory around it.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.codelogin.CodeLoginViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for CodeLoginViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class CodeLoginFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<CodeLoginViewModel>> {
  private final CodeLoginFragmentModule module;

  /**
   * Queried once per get; the factory built in that call wraps the instance it returns.
   */
  private final Provider<CodeLoginViewModel> viewModelProvider;

  public CodeLoginFragmentModule_ProvideViewModelFactoryFactory(
      CodeLoginFragmentModule module, Provider<CodeLoginViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<CodeLoginViewModel> get() {
    return provideCodeLoginViewModelFactory(module, viewModelProvider.get());
  }

  /**
   * A null from the module is turned into a NullPointerException with the message below, so this
   * method and get never return null.
   */
  public static ViewModelProviderFactory<CodeLoginViewModel> provideCodeLoginViewModelFactory(
      CodeLoginFragmentModule instance, CodeLoginViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
