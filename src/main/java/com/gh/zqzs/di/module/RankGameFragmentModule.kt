/*
 * Builds RankGameViewModel, imported from the gamedetail package, and wraps it in a
 * ViewModelProviderFactory<RankGameViewModel>. Dagger resolves the factory's parameter through the
 * first method.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.gamedetail.RankGameViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the RankGameViewModel for RankGameFragment and the factory that hands it out.
 */
@Module
class RankGameFragmentModule {

    /**
     * Arguments are forwarded in parameter order. With no scope annotation, Dagger builds a new
     * RankGameViewModel for each request.
     */
    @Provides
    fun provideRankGameViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): RankGameViewModel {
        return RankGameViewModel(application, apiService, appExecutor)
    }

    /**
     * The factory receives the view model returned by provideRankGameViewModel.
     */
    @Provides
    fun provideViewModelFactory(viewModel: RankGameViewModel): ViewModelProviderFactory<RankGameViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
