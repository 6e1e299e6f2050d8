/*
 * Supplies a ViewModelProviderFactory for FansListViewModel. It takes a ViewModel from the
 * provider and passes it to the module's createFansListViewModelFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.personcenter.FansListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FansListFragmentModule_ProviderViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<FansListViewModel>> {
  private final FansListFragmentModule module;

  /**
   * Unresolved until get() runs; each get() call reads it once.
   */
  private final Provider<FansListViewModel> viewModelProvider;

  public FansListFragmentModule_ProviderViewModelFactoryFactory(FansListFragmentModule module,
      Provider<FansListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<FansListViewModel> get() {
    // The ViewModel must exist before the factory, so it is fetched first and passed straight to
    // the static helper.
    return provideFansListViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<FansListViewModel> provideFansListViewModelFactory(
      FansListFragmentModule instance, FansListViewModel viewModel) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.createFansListViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
