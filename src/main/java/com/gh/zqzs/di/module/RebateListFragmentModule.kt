/*
 * Gives Dagger a RebateListViewModel binding and a ViewModelProviderFactory<RebateListViewModel>
 * binding. The factory's parameter is satisfied by the first method.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.rebate.RebateListViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the RebateListViewModel for RebateListFragment and the factory that hands it out.
 */
@Module
class RebateListFragmentModule {

    /**
     * The constructor receives application, apiService and appExecutor in parameter order. The
     * method is unscoped, so Dagger calls it on every request.
     */
    @Provides
    fun provideViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): RebateListViewModel {
        return RebateListViewModel(application, apiService, appExecutor)
    }

    /**
     * The factory wraps the RebateListViewModel produced by provideViewModel.
     */
    @Provides
    fun provideViewModelFactory(viewModel: RebateListViewModel): ViewModelProviderFactory<RebateListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
