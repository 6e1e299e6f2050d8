/*
 * Provides GameInfoViewModel and a factory over it. Dagger runs the first method to satisfy the
 * second method's parameter, so the factory is tied to that view model.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.gameinfo.GameInfoViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the GameInfoViewModel for GameInfoFragment and the factory that hands it out.
 */
@Module
class GameInfoFragmentModule {

    /**
     * The three dependencies go to the constructor in the order they arrive. With no scope
     * annotation, Dagger builds a new view model for each request.
     */
    @Provides
    fun createGameInfoViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): GameInfoViewModel {
        return GameInfoViewModel(application, apiService, appExecutor)
    }

    /**
     * Dagger satisfies viewModel with the result of createGameInfoViewModel.
     */
    @Provides
    fun createGameInfoViewModelFactory(viewModel: GameInfoViewModel): ViewModelProviderFactory<GameInfoViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
