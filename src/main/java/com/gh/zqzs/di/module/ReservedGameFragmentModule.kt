/*
 * Supplies ReservedGameViewModel and a ViewModelProviderFactory<ReservedGameViewModel>. Requesting
 * the factory makes Dagger build the view model through the first method and pass it in.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.reserved.ReservedGameViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the ReservedGameViewModel for ReservedGameFragment and the factory that hands it out.
 */
@Module
class ReservedGameFragmentModule {

    /**
     * Arguments are forwarded to the constructor in the same order they arrive. With no scope
     * annotation, a new ReservedGameViewModel is built on each request.
     */
    @Provides
    fun provideViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): ReservedGameViewModel {
        return ReservedGameViewModel(application, apiService, appExecutor)
    }

    /**
     * Dagger satisfies viewModel from provideViewModel, so the factory holds that instance.
     */
    @Provides
    fun provideViewModelFactory(viewModel: ReservedGameViewModel): ViewModelProviderFactory<ReservedGameViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
