/*
 * Dagger builds a SearchViewModel from the graph's Application, ApiService and AppExecutor; the
 * factory provider takes that view model as input, so Dagger always builds it first.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.search.SearchViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the SearchViewModel for SearchFragment and the factory that hands it out.
 */
@Module
class SearchFragmentModule {

    @Provides
    fun provideSearchViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): SearchViewModel {
        return SearchViewModel(application, apiService, appExecutor)
    }

    /**
     * Unscoped, so each factory request gets a newly built SearchViewModel.
     */
    @Provides
    fun provideViewModelFactory(viewModel: SearchViewModel): ViewModelProviderFactory<SearchViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
