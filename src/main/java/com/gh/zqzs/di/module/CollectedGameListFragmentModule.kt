/*
 * Creates the collected-game view model from the application, the API service and the app
 * executor. The factory provider then wraps it.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.collected.CollectedGameViewModel
import dagger.Module
import dagger.Provides

@Module
class CollectedGameListFragmentModule {

    /**
     * Has no scope, so every request for this view model, including the factory's, calls this
     * method again.
     */
    @Provides
    fun provideCollectedGameViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): CollectedGameViewModel {
        return CollectedGameViewModel(application, apiService, appExecutor)
    }

    @Provides
    fun provideViewModelFactory(viewModel: CollectedGameViewModel): ViewModelProviderFactory<CollectedGameViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
