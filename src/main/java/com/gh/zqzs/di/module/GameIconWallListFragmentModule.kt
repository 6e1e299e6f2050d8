/*
 * Builds GameIconWallListViewModel from the application, the API service and the executor. It then
 * wraps that instance in a ViewModelProviderFactory typed to it, and Dagger links the two methods
 * by their matching return and parameter types.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.topic.GameIconWallListViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the GameIconWallListViewModel for GameIconWallListFragment and the factory that hands it out.
 */
@Module
class GameIconWallListFragmentModule {

    /**
     * The method is unscoped, so every injection point that asks for GameIconWallListViewModel
     * gets its own instance. The constructor takes the arguments in the same order as this
     * method's parameters.
     */
    @Provides
    fun createGameIconWallListViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): GameIconWallListViewModel {
        return GameIconWallListViewModel(application, apiService, appExecutor)
    }

    /**
     * The factory receives the instance that Dagger obtained from createGameIconWallListViewModel.
     */
    @Provides
    fun createGameIconWallListViewModelFactory(viewModel: GameIconWallListViewModel): ViewModelProviderFactory<GameIconWallListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
