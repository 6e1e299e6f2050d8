/*
 * Produces the ViewModelProviderFactory for the vellevan table by taking a model from
 * modelProvider and passing it to the module's provideViewModelFactory. The work happens in two
 * steps: the model is obtained first, and the factory is then built around it. The static method
 * can take a ready model directly and applies the same null check.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.gameinfo.vellevan.SpecificGameVellevanTableViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the ViewModel factory for the vellevan table, depending on the ViewModel provider rather
 * than on its raw dependencies.
 */
public final class SpecificGameVellevanTableFragmentModule_ProvideViewModelFactoryFactory implements Provider {
  private final SpecificGameVellevanTableFragmentModule module;

  private final Provider<SpecificGameVellevanTableViewModel> modelProvider;

  public SpecificGameVellevanTableFragmentModule_ProvideViewModelFactoryFactory(
      SpecificGameVellevanTableFragmentModule module, Provider<SpecificGameVellevanTableViewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ViewModelProviderFactory<SpecificGameVellevanTableViewModel> get() {
    // The model is obtained when get() runs, so the factory wraps whatever modelProvider returns
    // for that call.
    return provideViewModelFactory(module, modelProvider.get());
  }

  public static ViewModelProviderFactory<SpecificGameVellevanTableViewModel> provideViewModelFactory(
      SpecificGameVellevanTableFragmentModule module, SpecificGameVellevanTableViewModel model) {
    ViewModelProviderFactory<SpecificGameVellevanTableViewModel> factory = module.provideViewModelFactory(model);
    // A null from the module throws here rather than being injected.
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
