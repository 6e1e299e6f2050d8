/*
 * Supplies RechargeListViewModel and a ViewModelProviderFactory over it. When the factory is
 * requested, Dagger runs provideRechargeListViewModel first to obtain the view model it needs.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.recharge.RechargeListViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the RechargeListViewModel for RechargeListFragment and the factory that hands it out.
 */
@Module
class RechargeListFragmentModule {

    /**
     * The constructor takes application, apiService and appExecutor in the order they arrive.
     * Because the method is unscoped, every request creates a new instance.
     */
    @Provides
    fun provideRechargeListViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): RechargeListViewModel {
        return RechargeListViewModel(application, apiService, appExecutor)
    }

    /**
     * The viewModel argument is the instance built by provideRechargeListViewModel.
     */
    @Provides
    fun provideViewModelFactory(viewModel: RechargeListViewModel): ViewModelProviderFactory<RechargeListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
