/*
 * Gives Dagger a PlayedGameViewModel binding and a factory binding typed to it. When the factory
 * is requested, Dagger first runs providePlayedGameViewModel to supply its parameter.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.played.PlayedGameViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the PlayedGameViewModel for PlayedGameFragment and the factory that hands it out.
 */
@Module
class PlayedGameFragmentModule {

    /**
     * The constructor receives application, apiService and appExecutor in order. The method is
     * unscoped, so every injection creates a new view model.
     */
    @Provides
    fun providePlayedGameViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): PlayedGameViewModel {
        return PlayedGameViewModel(application, apiService, appExecutor)
    }

    /**
     * Dagger fills viewModel with the instance from providePlayedGameViewModel.
     */
    @Provides
    fun provideViewModelFactory(viewModel: PlayedGameViewModel): ViewModelProviderFactory<PlayedGameViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
