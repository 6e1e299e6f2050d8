/*
 * The first provider turns the Application, ApiService and AppExecutor from the graph into the
 * view model, and Dagger passes that result to the second provider, which wraps it in the typed
 * factory.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.findpassword.FindPasswordFirstViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the FindPasswordFirstViewModel for FindPasswordFirstFragment and the factory that hands it out.
 */
@Module
class FindPasswordFirstFragmentModule {

    @Provides
    fun createFindPasswordFirstViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): FindPasswordFirstViewModel {
        // The executor comes before the service in the constructor call, unlike the parameter
        // list.
        return FindPasswordFirstViewModel(application, appExecutor, apiService)
    }

    @Provides
    fun createFindPasswordFirstViewModelFactory(viewModel: FindPasswordFirstViewModel): ViewModelProviderFactory<FindPasswordFirstViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
