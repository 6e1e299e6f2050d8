/*
 * Each get call wraps one RecoverRecordViewModel in a ViewModelProviderFactory. It first takes the
 * view model from viewModelProvider, then passes it through the static provideViewModelFactory to
 * the module, which rejects a null result. The factory that comes back holds whichever view model
 * the provider gave on that call.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.discover.recover.record.RecoverRecordViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for RecoverRecordViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class RecoverRecordFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<RecoverRecordViewModel>> {
  private final RecoverRecordFragmentModule module;

  private final Provider<RecoverRecordViewModel> viewModelProvider;

  public RecoverRecordFragmentModule_ProvideViewModelFactoryFactory(
      RecoverRecordFragmentModule module, Provider<RecoverRecordViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<RecoverRecordViewModel> get() {
    // The provider is asked on every call, so two calls may wrap different view models if
    // viewModelProvider yields a new one each time.
    return provideViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<RecoverRecordViewModel> provideViewModelFactory(
      RecoverRecordFragmentModule instance, RecoverRecordViewModel viewModel) {
    // A null from the module raises a NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
