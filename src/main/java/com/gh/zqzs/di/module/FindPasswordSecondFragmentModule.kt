/*
 * Dagger builds the view model from the Application, ApiService and AppExecutor of the graph, then
 * hands it to the second provider, which wraps it in the typed factory the fragment is given.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.findpassword.FindPasswordSecondViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the FindPasswordSecondViewModel for FindPasswordSecondFragment and the factory that hands it out.
 */
@Module
class FindPasswordSecondFragmentModule {

    /**
     * With no scope annotation, Dagger runs this for each factory it builds, so each factory gets
     * its own view model.
     */
    @Provides
    fun createFindPasswordSecondViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): FindPasswordSecondViewModel {
        return FindPasswordSecondViewModel(application, appExecutor, apiService)
    }

    /**
     * The view model comes from the provider above, already built with its dependencies.
     */
    @Provides
    fun createFindPasswordSecondViewModelFactory(viewModel: FindPasswordSecondViewModel): ViewModelProviderFactory<FindPasswordSecondViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
