/*
 * Exposes the module's provideViewModelFactory as a Provider for a ViewModelProviderFactory over
 * NotifyListViewModel. The constructor fixes the module and view-model provider. Each get()
 * fetches a view model first, then the static method passes it to the module and rejects null.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.message.notice.NotifyListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for NotifyListViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class NotifyListFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<NotifyListViewModel>> {
  private final NotifyListFragmentModule module;

  private final Provider<NotifyListViewModel> viewModelProvider;

  public NotifyListFragmentModule_ProvideViewModelFactoryFactory(
      NotifyListFragmentModule module, Provider<NotifyListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<NotifyListViewModel> get() {
    return provideViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<NotifyListViewModel> provideViewModelFactory(
      NotifyListFragmentModule instance, NotifyListViewModel viewModel) {
    // The module wraps the given view model in a new ViewModelProviderFactory; a null result would
    // throw a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
