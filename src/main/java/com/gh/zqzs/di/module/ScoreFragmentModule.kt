/*
 * Dagger supplies Application, ApiService and AppExecutor from the enclosing graph to build a
 * ScoreViewModel, then passes that view model into a ViewModelProviderFactory typed to
 * ScoreViewModel.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.gameinfo.comment.score.ScoreViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the ScoreViewModel for ScoreFragment and the factory that hands it out.
 */
@Module
class ScoreFragmentModule {

    @Provides
    fun provideViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): ScoreViewModel {
        return ScoreViewModel(application, apiService, appExecutor)
    }

    /**
     * Unscoped, so Dagger runs provideViewModel again for each request of this factory.
     */
    @Provides
    fun provideViewModelFactory(viewModel: ScoreViewModel): ViewModelProviderFactory<ScoreViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
