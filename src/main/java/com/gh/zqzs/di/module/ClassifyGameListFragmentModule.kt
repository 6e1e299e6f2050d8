/*
 * Creates the classify-game-list view model from the application, the API service and the app
 * executor. A ViewModelProviderFactory is then built around that instance.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.classify.ClassifyGameListViewModel
import dagger.Module
import dagger.Provides

@Module
class ClassifyGameListFragmentModule {

    /**
     * Unscoped, so a new view model is built each time one is requested, including the request
     * from the factory provider.
     */
    @Provides
    fun provideClassifyGameListViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): ClassifyGameListViewModel {
        return ClassifyGameListViewModel(application, apiService, appExecutor)
    }

    @Provides
    fun provideViewModelFactory(viewModel: ClassifyGameListViewModel): ViewModelProviderFactory<ClassifyGameListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
