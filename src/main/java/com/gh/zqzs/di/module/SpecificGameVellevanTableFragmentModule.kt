package com.gh.zqzs.di.module

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.gameinfo.vellevan.SpecificGameVellevanTableViewModel

import dagger.Module
import dagger.Provides

@Module
class SpecificGameVellevanTableFragmentModule {

    /**
     * With no scope annotation, Dagger builds a new SpecificGameVellevanTableViewModel each time it
     * is requested. The constructor takes the executor before the api service.
     */
    @Provides
    fun provideViewModel(application: Application,
                                 appExecutor: AppExecutor,
                                 apiService: ApiService): SpecificGameVellevanTableViewModel =
            SpecificGameVellevanTableViewModel(application, appExecutor, apiService)


    /**
     * The factory holds the view model instance built by createViewModel and does not build one
     * itself.
     */
    @Provides
    fun provideViewModelFactory(viewModel: SpecificGameVellevanTableViewModel)
            = ViewModelProviderFactory(viewModel)

}
