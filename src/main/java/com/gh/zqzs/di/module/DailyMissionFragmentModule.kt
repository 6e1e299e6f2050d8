/*
 * Builds the daily-mission view model from the application, the API service and the app executor.
 * The result is wrapped in a ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.score.everydaymission.DailyMissionViewModel
import dagger.Module
import dagger.Provides

@Module
class DailyMissionFragmentModule {

    /**
     * No scope, so Dagger calls this each time the view model is needed, including the call that
     * feeds the factory.
     */
    @Provides
    fun provideDailyMissionViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): DailyMissionViewModel {
        return DailyMissionViewModel(application, apiService, appExecutor)
    }

    @Provides
    fun provideViewModelFactory(viewModel: DailyMissionViewModel): ViewModelProviderFactory<DailyMissionViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
