/*
 * Turns a SplashViewModel from modelProvider into a ViewModelProviderFactory through the module's
 * provideViewModelFactory, and checks that the result is not null.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.SplashViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashActivityModule_ProvideViewModelFactoryFactory implements Provider {
  private final SplashActivityModule module;

  private final Provider<SplashViewModel> modelProvider;

  public SplashActivityModule_ProvideViewModelFactoryFactory(SplashActivityModule module,
      Provider<SplashViewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ViewModelProviderFactory<SplashViewModel> get() {
    // The model provider is queried on each get(), so two calls may wrap two different models,
    // depending on how that provider is scoped.
    return provideViewModelFactory(module, modelProvider.get());
  }

  public static ViewModelProviderFactory<SplashViewModel> provideViewModelFactory(SplashActivityModule module,
      SplashViewModel model) {
    ViewModelProviderFactory<SplashViewModel> factory = module.provideViewModelFactory(model);
    // A null factory throws here.
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
