/*
 * Builds the Buyin view model from the application, the API service and the app executor. The
 * result is wrapped in a ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.trade.mytrade.buyin.BuyinViewModel
import dagger.Module
import dagger.Provides

@Module
class BuyInFragmentModule {

    /**
     * No scope annotation, so Dagger builds a new instance for every injection that needs it.
     */
    @Provides
    fun provideBuyinViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): BuyinViewModel {
        return BuyinViewModel(application, apiService, appExecutor)
    }

    @Provides
    fun provideViewModelFactory(viewModel: BuyinViewModel): ViewModelProviderFactory<BuyinViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
