/*
 * Supplies a ViewModelProviderFactory for FindPasswordSecondViewModel. It takes a ViewModel from
 * the provider and hands it to the module's createFindPasswordSecondViewModelFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.findpassword.FindPasswordSecondViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindPasswordSecondFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<FindPasswordSecondViewModel>> {
  private final FindPasswordSecondFragmentModule module;

  /**
   * Kept as a Provider so the ViewModel is only requested when get() runs.
   */
  private final Provider<FindPasswordSecondViewModel> viewModelProvider;

  public FindPasswordSecondFragmentModule_ProvideViewModelFactoryFactory(
      FindPasswordSecondFragmentModule module,
      Provider<FindPasswordSecondViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<FindPasswordSecondViewModel> get() {
    // The ViewModel is fetched first on every call, then wrapped by the module; this class keeps
    // no factory between calls.
    return provideFindPasswordSecondViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<FindPasswordSecondViewModel>
      provideFindPasswordSecondViewModelFactory(
          FindPasswordSecondFragmentModule instance, FindPasswordSecondViewModel viewModel) {
    // A null factory from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.createFindPasswordSecondViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
