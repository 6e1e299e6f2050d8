package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.evreVo.EvreVoListViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the bravimex wall list view model from application, API and executor, and wraps it in a
 * factory.
 */
@Module
class EvreVoListFragmentModule {

    @Provides
    fun provideEvreVoListViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): EvreVoListViewModel {
        return EvreVoListViewModel(application, apiService, appExecutor)
    }

    /**
     * The factory returns the instance passed in.
     */
    @Provides
    fun provideViewModelFactory(viewModel: EvreVoListViewModel): ViewModelProviderFactory<EvreVoListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
