/*
 * Wraps SettingViewModel in a ViewModelProviderFactory on each get(). The view model comes from
 * viewModelProvider, and the static provideSettingViewModelFactory calls the module's
 * createViewModelFactory with it and checks that the result is not null.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.setting.SettingViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for SettingViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class SettingFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<SettingViewModel>> {
  private final SettingFragmentModule module;

  private final Provider<SettingViewModel> viewModelProvider;

  public SettingFragmentModule_ProvideViewModelFactoryFactory(
      SettingFragmentModule module, Provider<SettingViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<SettingViewModel> get() {
    // A new call to viewModelProvider.get() happens every time, so this provider holds no state
    // beyond its two final fields.
    return provideSettingViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<SettingViewModel> provideSettingViewModelFactory(
      SettingFragmentModule instance, SettingViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.createViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
