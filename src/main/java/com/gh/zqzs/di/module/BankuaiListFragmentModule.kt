/*
 * Creates the BankuaiList view model from the application, the API service and the app executor. A
 * ViewModelProviderFactory is then built around it.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.bankuai.BankuaiListViewModel
import dagger.Module
import dagger.Provides

@Module
class BankuaiListFragmentModule {

    /**
     * Has no scope, so Dagger calls this every time the view model is requested, including the
     * request that feeds the factory.
     */
    @Provides
    fun provideBankuaiListViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): BankuaiListViewModel {
        return BankuaiListViewModel(application, apiService, appExecutor)
    }

    @Provides
    fun provideViewModelFactory(viewModel: BankuaiListViewModel): ViewModelProviderFactory<BankuaiListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
