/*
 * Produces the ViewModelProviderFactory for ActivityAwardRecordViewModel. get first takes a view
 * model from viewModelProvider, then passes it to the module's provideViewModelFactory through the
 * static method. The static method can wrap a view model the caller already holds.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.discover.activity.ActivityAwardRecordViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for ActivityAwardRecordViewModel built from the view model
 * that viewModelProvider returns.
 */
public final class ActivityAwardRecordFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<ActivityAwardRecordViewModel>> {
  private final ActivityAwardRecordFragmentModule module;

  private final Provider<ActivityAwardRecordViewModel> viewModelProvider;

  public ActivityAwardRecordFragmentModule_ProvideViewModelFactoryFactory(
      ActivityAwardRecordFragmentModule module,
      Provider<ActivityAwardRecordViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<ActivityAwardRecordViewModel> get() {
    // A view model is fetched on each get, so every factory returned wraps the instance the
    // provider supplied at that moment.
    return provideViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<ActivityAwardRecordViewModel> provideViewModelFactory(
      ActivityAwardRecordFragmentModule instance, ActivityAwardRecordViewModel viewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
