/*
 * Turns a SignInViewModel into its ViewModelProviderFactory. get() pulls the view model from
 * viewModelProvider, and the static provideViewModelFactory passes it to the module's
 * createViewModelFactory, checking that the factory is not null.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.signin.SignInViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for SignInViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class SignInFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<SignInViewModel>> {
  private final SignInFragmentModule module;

  /**
   * Final and set once; this class never caches what it returns.
   */
  private final Provider<SignInViewModel> viewModelProvider;

  public SignInFragmentModule_ProvideViewModelFactoryFactory(
      SignInFragmentModule module, Provider<SignInViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<SignInViewModel> get() {
    // Because the view model is fetched on every call, each returned factory may hold a different
    // instance unless viewModelProvider reuses one.
    return provideViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<SignInViewModel> provideViewModelFactory(
      SignInFragmentModule instance, SignInViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.createViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
