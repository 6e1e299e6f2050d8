/*
 * Supplies a ViewModelProviderFactory for DeadlineMissionViewModel. It obtains a ViewModel from
 * its provider and passes it to the module's provideViewModelFactory, rejecting a null factory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.score.deadlinemission.DeadlineMissionViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeadlineMissionFragmentModule_ProviderViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<DeadlineMissionViewModel>> {
  private final DeadlineMissionFragmentModule module;

  /**
   * Kept as a Provider so the ViewModel is resolved only when a factory is actually requested.
   */
  private final Provider<DeadlineMissionViewModel> viewModelProvider;

  public DeadlineMissionFragmentModule_ProviderViewModelFactoryFactory(
      DeadlineMissionFragmentModule module, Provider<DeadlineMissionViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<DeadlineMissionViewModel> get() {
    // The ViewModel is fetched first on every call; this class holds no factory between calls.
    return provideDeadlineMissionViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<DeadlineMissionViewModel>
      provideDeadlineMissionViewModelFactory(
          DeadlineMissionFragmentModule instance, DeadlineMissionViewModel viewModel) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
