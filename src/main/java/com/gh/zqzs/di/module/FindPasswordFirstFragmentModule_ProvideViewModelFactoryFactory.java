/*
 * Supplies a ViewModelProviderFactory for FindPasswordFirstViewModel. It takes a ViewModel from
 * the injected provider and passes it to the module's createFindPasswordFirstViewModelFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.findpassword.FindPasswordFirstViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindPasswordFirstFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<FindPasswordFirstViewModel>> {
  private final FindPasswordFirstFragmentModule module;

  /**
   * Held unresolved; read once per get() call.
   */
  private final Provider<FindPasswordFirstViewModel> viewModelProvider;

  public FindPasswordFirstFragmentModule_ProvideViewModelFactoryFactory(
      FindPasswordFirstFragmentModule module,
      Provider<FindPasswordFirstViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<FindPasswordFirstViewModel> get() {
    // The ViewModel is obtained before the factory is built, so a factory request also triggers a
    // ViewModel request.
    return provideFindPasswordFirstViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<FindPasswordFirstViewModel>
      provideFindPasswordFirstViewModelFactory(
          FindPasswordFirstFragmentModule instance, FindPasswordFirstViewModel viewModel) {
    // Throws NullPointerException with this message if the module returns null instead of a
    // factory.
    return Preconditions.checkNotNull(
        instance.createFindPasswordFirstViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
