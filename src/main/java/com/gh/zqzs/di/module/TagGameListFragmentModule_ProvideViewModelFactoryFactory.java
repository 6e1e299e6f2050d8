/*
 * Wraps a TagGameListViewModel, fetched from modelProvider, in a ViewModelProviderFactory by
 * calling the module's provideViewModelFactory. It fails fast if the module returns null.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.classify.TagGameListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TagGameListFragmentModule_ProvideViewModelFactoryFactory implements Provider {
  private final TagGameListFragmentModule module;

  private final Provider<TagGameListViewModel> modelProvider;

  public TagGameListFragmentModule_ProvideViewModelFactoryFactory(TagGameListFragmentModule module,
      Provider<TagGameListViewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ViewModelProviderFactory<TagGameListViewModel> get() {
    // The model is fetched only when get() runs, not when this provider is constructed.
    return provideViewModelFactory(module, modelProvider.get());
  }

  public static ViewModelProviderFactory<TagGameListViewModel> provideViewModelFactory(
      TagGameListFragmentModule module, TagGameListViewModel model) {
    ViewModelProviderFactory<TagGameListViewModel> factory = module.provideViewModelFactory(model);
    // Keeps a null factory from being handed back to the caller.
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
