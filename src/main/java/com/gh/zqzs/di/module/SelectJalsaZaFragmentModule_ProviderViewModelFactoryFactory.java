/*
 * Each get call takes one SelectJalsaZaViewModel from viewModelProvider and passes it through the
 * static provideSelectJalsaZaViewModelFactory. That method delegates to the module's
 * provideViewModelFactory, which wraps the view model in a new ViewModelProviderFactory, and
 * rejects a null result.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.trade.brilevex.selectaccount.SelectJalsaZaViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for SelectJalsaZaViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class SelectJalsaZaFragmentModule_ProviderViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<SelectJalsaZaViewModel>> {
  private final SelectJalsaZaFragmentModule module;

  private final Provider<SelectJalsaZaViewModel> viewModelProvider;

  public SelectJalsaZaFragmentModule_ProviderViewModelFactoryFactory(
      SelectJalsaZaFragmentModule module, Provider<SelectJalsaZaViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<SelectJalsaZaViewModel> get() {
    // viewModelProvider is asked once per call, so the returned factory holds the view model
    // produced for that call.
    return provideSelectJalsaZaViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<SelectJalsaZaViewModel> provideSelectJalsaZaViewModelFactory(
      SelectJalsaZaFragmentModule instance, SelectJalsaZaViewModel viewModel) {
    // The static method's name differs from the module method it calls, provideViewModelFactory; a
    // null result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
