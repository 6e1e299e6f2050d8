/*
 * Provides a BuyinViewModel, not a view model named after the order detail screen, along with a
 * ViewModelProviderFactory<BuyinViewModel>. Dagger links the two methods by that type.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.trade.mytrade.buyin.BuyinViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the BuyinViewModel for OrderDetailFragment and the factory that hands it out.
 */
@Module
class OrderDetailFragmentModule {

    /**
     * The three dependencies are passed in parameter order. The method is unscoped, so a new
     * BuyinViewModel is built for each request.
     */
    @Provides
    fun provideBuyinViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): BuyinViewModel {
        return BuyinViewModel(application, apiService, appExecutor)
    }

    /**
     * The factory wraps the BuyinViewModel produced by provideBuyinViewModel.
     */
    @Provides
    fun provideViewModelFactory(viewModel: BuyinViewModel): ViewModelProviderFactory<BuyinViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
