/*
 * Builds ReportViewModel and the ViewModelProviderFactory that wraps it. Dagger matches the second
 * method's parameter to the first method's return type.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.gameinfo.comment.report.ReportViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the ReportViewModel for ReportFragment and the factory that hands it out.
 */
@Module
class ReportFragmentModule {

    /**
     * The constructor receives application, apiService and appExecutor in order. The method is
     * unscoped, so every injection gets its own view model.
     */
    @Provides
    fun provideViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): ReportViewModel {
        return ReportViewModel(application, apiService, appExecutor)
    }

    /**
     * The viewModel argument is the ReportViewModel returned by provideViewModel.
     */
    @Provides
    fun provideViewModelFactory(viewModel: ReportViewModel): ViewModelProviderFactory<ReportViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
