/*
 * Supplies HistoryVersionListViewModel together with a ViewModelProviderFactory over it. Dagger
 * links the two methods by type: the first method's return value becomes the second method's
 * argument.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.gameinfo.historyVersion.HistoryVersionListViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the HistoryVersionListViewModel for HistoryVersionListFragment and the factory that hands it out.
 */
@Module
class HistoryVersionListFragmentModule {

    /**
     * The constructor receives application, apiService and appExecutor in parameter order. With no
     * scope annotation, every request yields a new instance.
     */
    @Provides
    fun createHistoryVersionListViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): HistoryVersionListViewModel {
        return HistoryVersionListViewModel(application, apiService, appExecutor)
    }

    /**
     * The viewModel parameter is satisfied by the method above. The factory therefore holds the
     * instance built for this injection.
     */
    @Provides
    fun createHistoryVersionListViewModelFactory(viewModel: HistoryVersionListViewModel): ViewModelProviderFactory<HistoryVersionListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
