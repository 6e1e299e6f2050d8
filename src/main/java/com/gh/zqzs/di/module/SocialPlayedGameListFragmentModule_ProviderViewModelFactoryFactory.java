/*
 * Supplies the ViewModel factory for the social played-game list screen. get() first pulls a
 * SocialPlayedGameListViewModel from modelProvider, then hands it to the module's
 * providerViewModelFactory through the static helper, which rejects a null result.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.personcenter.SocialPlayedGameListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialPlayedGameListFragmentModule_ProviderViewModelFactoryFactory implements Provider {
  private final SocialPlayedGameListFragmentModule module;

  private final Provider<SocialPlayedGameListViewModel> modelProvider;

  public SocialPlayedGameListFragmentModule_ProviderViewModelFactoryFactory(
      SocialPlayedGameListFragmentModule module, Provider<SocialPlayedGameListViewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ViewModelProviderFactory<SocialPlayedGameListViewModel> get() {
    // Nothing here caches the model or the factory, so each get() call requests a new model from
    // modelProvider and asks the module again.
    return providerViewModelFactory(module, modelProvider.get());
  }

  public static ViewModelProviderFactory<SocialPlayedGameListViewModel> providerViewModelFactory(
      SocialPlayedGameListFragmentModule module, SocialPlayedGameListViewModel model) {
    ViewModelProviderFactory<SocialPlayedGameListViewModel> factory = module.providerViewModelFactory(model);
    // If the module returns null, this throws a NullPointerException with this message rather than
    // passing null on to injection.
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
