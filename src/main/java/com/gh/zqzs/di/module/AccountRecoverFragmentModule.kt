/*
 * Builds the account-recover view model from the application, the API service and the app
 * executor. That instance is then handed to a ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.discover.recover.AccountRecoverViewModel
import dagger.Module
import dagger.Provides

@Module
class AccountRecoverFragmentModule {

    /**
     * Unscoped, so Dagger calls this for every request of the view model, including the one that
     * feeds the factory below.
     */
    @Provides
    fun provideAccountRecoverViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): AccountRecoverViewModel {
        return AccountRecoverViewModel(application, apiService, appExecutor)
    }

    @Provides
    fun provideViewModelFactory(viewModel: AccountRecoverViewModel): ViewModelProviderFactory<AccountRecoverViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
