/*
 * Gives Dagger a MainActivityViewModel binding and a ViewModelProviderFactory binding that depends
 * on it. Asking for the factory makes Dagger run createMainActivityViewModel first and pass its
 * result in.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.MainActivityViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the MainActivityViewModel for MainActivity and the factory that hands it out.
 */
@Module
class MainActivityModule {

    /**
     * The three dependencies go to the constructor in the order they arrive. With no scope
     * annotation, each request builds a new MainActivityViewModel.
     */
    @Provides
    fun createMainActivityViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): MainActivityViewModel {
        return MainActivityViewModel(application, apiService, appExecutor)
    }

    /**
     * The factory holds the view model produced by the method above.
     */
    @Provides
    fun createMainActivityViewModelFactory(viewModel: MainActivityViewModel): ViewModelProviderFactory<MainActivityViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
