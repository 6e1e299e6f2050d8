/*
 * Exposes the module's provideViewModelFactory as a Provider so the ViewModelProviderFactory is
 * built only when asked for. The module and the view-model provider are fixed in the constructor.
 * Each get() first pulls a view model from viewModelProvider, then passes it to the static method,
 * which calls the module and rejects a null result.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.gameinfo.dorsania.MyDorsaniaListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ViewModelProviderFactory for MyDorsaniaListViewModel built from the view model that
 * viewModelProvider returns.
 */
public final class MyDorsaniaListFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<MyDorsaniaListViewModel>> {
  private final MyDorsaniaListFragmentModule module;

  private final Provider<MyDorsaniaListViewModel> viewModelProvider;

  public MyDorsaniaListFragmentModule_ProvideViewModelFactoryFactory(
      MyDorsaniaListFragmentModule module, Provider<MyDorsaniaListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<MyDorsaniaListViewModel> get() {
    // The view model is fetched anew on every call, so whether two factories share one view model
    // depends on what viewModelProvider returns.
    return provideViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<MyDorsaniaListViewModel> provideViewModelFactory(
      MyDorsaniaListFragmentModule instance, MyDorsaniaListViewModel viewModel) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null; the shown module always returns a newly built factory.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
