/*
 * Provides MeFragmentViewModel and a factory over it. The view model's constructor takes the
 * executor before the API service, so the arguments are reordered on the way in.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.MeFragmentViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the MeFragmentViewModel for MeFragment and the factory that hands it out.
 */
@Module
class MeFragmentModule {

    /**
     * The parameters arrive as application, apiService, appExecutor, but the constructor gets
     * application, appExecutor, apiService. The method is unscoped, so a new instance is made on
     * each request.
     */
    @Provides
    fun createMeFragmentViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): MeFragmentViewModel {
        return MeFragmentViewModel(application, appExecutor, apiService)
    }

    /**
     * Dagger fills viewModel with the result of createMeFragmentViewModel.
     */
    @Provides
    fun createMeFragmentViewModelFactory(viewModel: MeFragmentViewModel): ViewModelProviderFactory<MeFragmentViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
