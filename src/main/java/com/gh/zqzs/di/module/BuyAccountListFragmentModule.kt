/*
 * Creates the buy-account-list view model from the application, the API service and the app
 * executor. The factory provider then wraps it.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListViewModel
import dagger.Module
import dagger.Provides

@Module
class BuyAccountListFragmentModule {

    /**
     * Unscoped, so each injection builds a new view model. The factory below therefore holds the
     * one made for it.
     */
    @Provides
    fun provideBuyAccountListViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): BuyAccountListViewModel {
        return BuyAccountListViewModel(application, apiService, appExecutor)
    }

    @Provides
    fun provideViewModelFactory(viewModel: BuyAccountListViewModel): ViewModelProviderFactory<BuyAccountListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
