/*
 * Supplies a ViewModelProviderFactory for DailyMissionViewModel. The factory is built by the
 * module's provideViewModelFactory from a ViewModel taken from the injected provider.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.score.everydaymission.DailyMissionViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DailyMissionFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<DailyMissionViewModel>> {
  private final DailyMissionFragmentModule module;

  /**
   * Stored unresolved; it is read once per get() call, just before the factory is built.
   */
  private final Provider<DailyMissionViewModel> viewModelProvider;

  public DailyMissionFragmentModule_ProvideViewModelFactoryFactory(
      DailyMissionFragmentModule module, Provider<DailyMissionViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<DailyMissionViewModel> get() {
    return provideDailyMissionViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<DailyMissionViewModel>
      provideDailyMissionViewModelFactory(
          DailyMissionFragmentModule instance, DailyMissionViewModel viewModel) {
    // Throws NullPointerException with this message if the module yields null instead of a
    // factory.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
