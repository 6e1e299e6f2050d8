/*
 * Dagger builds a SelectedClassifyGameListViewModel from the graph's Application, ApiService and
 * AppExecutor, then feeds it to provideViewModelFactory, so each ViewModelProviderFactory here is
 * built around a view model made just for it.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.classify.SelectedClassifyGameListViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the SelectedClassifyGameListViewModel for SelectedClassifyGameListFragment and the factory that hands it out.
 */
@Module
class SelectedClassifyGameListFragmentModule {

    @Provides
    fun provideSelectedClassifyGameListViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): SelectedClassifyGameListViewModel {
        return SelectedClassifyGameListViewModel(application, apiService, appExecutor)
    }

    /**
     * Dagger satisfies the viewModel parameter by calling the provider above first.
     */
    @Provides
    fun provideViewModelFactory(viewModel: SelectedClassifyGameListViewModel): ViewModelProviderFactory<SelectedClassifyGameListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
