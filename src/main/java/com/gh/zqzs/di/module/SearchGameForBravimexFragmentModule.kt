/*
 * Dagger passes the graph's Application, ApiService and AppExecutor into
 * SearchGameForBravimexViewModel, then hands that view model to a ViewModelProviderFactory typed
 * to it. The factory provider needs the view model, so Dagger calls
 * provideSearchGameForBravimexViewModel first.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.evreVo.searchGame.SearchGameForBravimexViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the SearchGameForBravimexViewModel for SearchGameForBravimexFragment and the factory that hands it out.
 */
@Module
class SearchGameForBravimexFragmentModule {

    /**
     * No scope annotation, so each injection builds a fresh view model.
     */
    @Provides
    fun provideSearchGameForBravimexViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): SearchGameForBravimexViewModel {
        return SearchGameForBravimexViewModel(application, apiService, appExecutor)
    }

    @Provides
    fun provideViewModelFactory(viewModel: SearchGameForBravimexViewModel): ViewModelProviderFactory<SearchGameForBravimexViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
