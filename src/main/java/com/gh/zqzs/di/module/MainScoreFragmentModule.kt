/*
 * Builds MainScoreViewModel from the application, the API service and the executor. It wraps that
 * instance in a ViewModelProviderFactory, and Dagger matches the two methods by type.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.score.MainScoreViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the MainScoreViewModel for MainScoreFragment and the factory that hands it out.
 */
@Module
class MainScoreFragmentModule {

    /**
     * Arguments are forwarded in the same order they are received. With no scope, each request
     * gets its own MainScoreViewModel.
     */
    @Provides
    fun createMainScoreViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): MainScoreViewModel {
        return MainScoreViewModel(application, apiService, appExecutor)
    }

    /**
     * The viewModel parameter comes from createMainScoreViewModel, so the factory is built around
     * that instance.
     */
    @Provides
    fun createMainScoreViewModelFactory(viewModel: MainScoreViewModel): ViewModelProviderFactory<MainScoreViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
