/*
 * Gives Dagger a GameListViewModel binding and a ViewModelProviderFactory binding that depends on
 * it. Requesting the factory makes Dagger build the view model first.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.topic.GameListViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the GameListViewModel for GameListFragment and the factory that hands it out.
 */
@Module
class GameListFragmentModule {

    /**
     * The constructor takes application, apiService and appExecutor in that order. The method has
     * no scope, so Dagger calls it on every request.
     */
    @Provides
    fun createGameListViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): GameListViewModel {
        return GameListViewModel(application, apiService, appExecutor)
    }

    /**
     * The viewModel argument is the GameListViewModel produced by the provider above.
     */
    @Provides
    fun createGameListViewModelFactory(viewModel: GameListViewModel): ViewModelProviderFactory<GameListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
