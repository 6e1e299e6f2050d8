/*
 * Gives Dagger an unscoped GameDetailViewModel binding and a ViewModelProviderFactory built around
 * it. Dagger resolves the factory's only parameter through the first method, so the factory
 * carries the instance that method creates.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.gamedetail.GameDetailViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the GameDetailViewModel for GameDetailFragment and the factory that hands it out.
 */
@Module
class GameDetailFragmentModule {

    /**
     * This method has no scope annotation, so Dagger calls it again on every request for
     * GameDetailViewModel. Each request therefore gets a new view model.
     */
    @Provides
    fun createGameDetailViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): GameDetailViewModel {
        return GameDetailViewModel(application)
    }

    /**
     * Dagger supplies viewModel from createGameDetailViewModel before this method runs.
     */
    @Provides
    fun createGameDetailViewModelFactory(viewModel: GameDetailViewModel): ViewModelProviderFactory<GameDetailViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
