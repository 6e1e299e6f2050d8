/*
 * Supplies a ViewModelProviderFactory for DownloadViewModel. It draws a ViewModel from the
 * injected provider and passes it to the module's provideViewModelFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.download.DownloadViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<DownloadViewModel>> {
  private final DownloadFragmentModule module;

  private final Provider<DownloadViewModel> viewModelProvider;

  public DownloadFragmentModule_ProvideViewModelFactoryFactory(
      DownloadFragmentModule module, Provider<DownloadViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<DownloadViewModel> get() {
    // The ViewModel is requested from viewModelProvider on each call before the module builds the
    // factory around it.
    return provideDownloadViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<DownloadViewModel> provideDownloadViewModelFactory(
      DownloadFragmentModule instance, DownloadViewModel viewModel) {
    // A null factory from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
