/*
 * Dagger module pairing a SelloutViewModel, built from the application, API service and executor,
 * with a ViewModelProviderFactory that wraps that instance.
 */
package com.gh.zqzs.di.module

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.trade.mytrade.sellout.SelloutViewModel

import dagger.Module
import dagger.Provides

@Module
class SelloutFragmentModule {

    @Provides
    fun createViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor)
            : SelloutViewModel = SelloutViewModel(application, apiService, appExecutor)

    /**
     * Dagger fills this parameter from createViewModel above, matched by type.
     */
    @Provides
    fun createViewModelFactory(viewModel: SelloutViewModel) = ViewModelProviderFactory(viewModel)

}
