/*
 * Dagger feeds the Application and ApiService into the first provider and hands its result to the
 * second, which wraps it in the typed factory the fragment is given; this view model takes no
 * executor.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.discover.dorsania.DorsaniaListViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the DorsaniaListViewModel for DorsaniaListFragment and the factory that hands it out.
 */
@Module
class DorsaniaListFragmentModule {

    @Provides
    fun createDorsaniaListViewModel(application: Application, apiService: ApiService): DorsaniaListViewModel {
        return DorsaniaListViewModel(application, apiService)
    }

    @Provides
    fun createDorsaniaListViewModelFactory(viewModel: DorsaniaListViewModel): ViewModelProviderFactory<DorsaniaListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
