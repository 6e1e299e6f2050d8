/*
 * Supplies a ViewModelProviderFactory for GoodsDetailViewModel. It obtains a ViewModel from the
 * injected provider and passes it to the module's createGoodsDetailViewModelFactory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.trade.goodsdetail.GoodsDetailViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsDetailFragmentModule_ProvideViewModelFactoryFactory
    implements Provider<ViewModelProviderFactory<GoodsDetailViewModel>> {
  private final GoodsDetailFragmentModule module;

  /**
   * Stored unresolved; it is read once for each get() call.
   */
  private final Provider<GoodsDetailViewModel> viewModelProvider;

  public GoodsDetailFragmentModule_ProvideViewModelFactoryFactory(
      GoodsDetailFragmentModule module, Provider<GoodsDetailViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<GoodsDetailViewModel> get() {
    // The ViewModel is requested before the factory is built, so every factory request triggers a
    // ViewModel request.
    return provideGoodsDetailViewModelFactory(module, viewModelProvider.get());
  }

  public static ViewModelProviderFactory<GoodsDetailViewModel>
      provideGoodsDetailViewModelFactory(
          GoodsDetailFragmentModule instance, GoodsDetailViewModel viewModel) {
    // Throws NullPointerException with this message if the module returns null instead of a
    // factory.
    return Preconditions.checkNotNull(
        instance.createGoodsDetailViewModelFactory(
            viewModel
        ), "Cannot return null from a non-@Nullable @Provides method");
  }
}
