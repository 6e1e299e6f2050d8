/*
 * Dagger builds the view model from the Application and ApiService, then passes it to the second
 * provider to wrap in its typed factory.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.personcenter.FansListViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the FansListViewModel for FansListFragment and the factory that hands it out.
 */
@Module
class FansListFragmentModule {

    /**
     * Neither provider has a scope annotation, so each injection of the factory gets a newly built
     * view model.
     */
    @Provides
    fun createFansListViewModel(application: Application, apiService: ApiService): FansListViewModel {
        return FansListViewModel(application, apiService)
    }

    @Provides
    fun createFansListViewModelFactory(viewModel: FansListViewModel): ViewModelProviderFactory<FansListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
