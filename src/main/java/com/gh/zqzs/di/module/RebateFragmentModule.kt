/*
 * Provides RebateViewModel and a factory typed to it. Dagger links the two methods because the
 * second one takes the type that the first one returns.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.rebate.RebateViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the RebateViewModel for RebateFragment and the factory that hands it out.
 */
@Module
class RebateFragmentModule {

    /**
     * The three dependencies go to the constructor in order. With no scope, every request builds a
     * new RebateViewModel.
     */
    @Provides
    fun provideRebateViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): RebateViewModel {
        return RebateViewModel(application, apiService, appExecutor)
    }

    /**
     * The viewModel argument is the instance returned by provideRebateViewModel.
     */
    @Provides
    fun provideViewModelFactory(viewModel: RebateViewModel): ViewModelProviderFactory<RebateViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
