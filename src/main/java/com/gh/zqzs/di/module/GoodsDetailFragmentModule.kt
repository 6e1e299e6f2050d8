/*
 * Creates the GoodsDetailViewModel and the ViewModelProviderFactory that wraps it. The factory
 * method depends on the view model type, so Dagger always runs the first method before the second
 * when it builds the factory.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.trade.goodsdetail.GoodsDetailViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the GoodsDetailViewModel for GoodsDetailFragment and the factory that hands it out.
 */
@Module
class GoodsDetailFragmentModule {

    /**
     * Arguments are forwarded unchanged and in order. Because the method is unscoped, each
     * injection creates a separate GoodsDetailViewModel.
     */
    @Provides
    fun createGoodsDetailViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): GoodsDetailViewModel {
        return GoodsDetailViewModel(application, apiService, appExecutor)
    }

    /**
     * The factory's type argument matches the view model built by createGoodsDetailViewModel, and
     * Dagger passes that instance in here.
     */
    @Provides
    fun createGoodsDetailViewModelFactory(viewModel: GoodsDetailViewModel): ViewModelProviderFactory<GoodsDetailViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
