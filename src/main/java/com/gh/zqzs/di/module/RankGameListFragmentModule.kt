/*
 * Supplies RankGameListViewModel and the ViewModelProviderFactory that wraps it. This view model
 * comes from the rank package and is a different type from the RankGameViewModel bound elsewhere,
 * so the two bindings do not collide.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.rank.RankGameListViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the RankGameListViewModel for RankGameListFragment and the factory that hands it out.
 */
@Module
class RankGameListFragmentModule {

    /**
     * The constructor takes application, apiService and appExecutor in the order received. The
     * method is unscoped, so each request gets its own instance.
     */
    @Provides
    fun provideRankGameListViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): RankGameListViewModel {
        return RankGameListViewModel(application, apiService, appExecutor)
    }

    /**
     * Dagger passes in the view model built by provideRankGameListViewModel.
     */
    @Provides
    fun provideViewModelFactory(viewModel: RankGameListViewModel): ViewModelProviderFactory<RankGameListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
