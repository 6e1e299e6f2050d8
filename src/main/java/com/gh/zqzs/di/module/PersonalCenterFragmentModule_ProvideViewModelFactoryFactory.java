/*
 * Adapts a PersonalCenterFragmentModule to Dagger's Provider interface. Each get() first asks
 * viewModelProvider for the view model. The static method then passes that view model to the
 * module's provideViewModelFactory and checks the result for null.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.personcenter.PersonalCenterViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for PersonalCenterViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class PersonalCenterFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<PersonalCenterViewModel>> {
  private final PersonalCenterFragmentModule module;

  private final Provider<PersonalCenterViewModel> viewModelProvider;

  public PersonalCenterFragmentModule_ProvideViewModelFactoryFactory(
      PersonalCenterFragmentModule module, Provider<PersonalCenterViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<PersonalCenterViewModel> get() {
    // A view model is fetched on every call, so whether factories share one depends on
    // viewModelProvider.
    return provideViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<PersonalCenterViewModel> provideViewModelFactory(
      PersonalCenterFragmentModule instance, PersonalCenterViewModel viewModel) {
    // Throws NullPointerException with this message if the module returns null; otherwise returns
    // its result as is.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
