/*
 * Two unscoped Dagger providers: one builds a SelectedGameListViewModel from Application,
 * ApiService and AppExecutor, the other passes it to a ViewModelProviderFactory typed to that view
 * model.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.selected.SelectedGameListViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the SelectedGameListViewModel for SelectedGameListFragment and the factory that hands it out.
 */
@Module
class SelectedGameListFragmentModule {

    @Provides
    fun provideViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): SelectedGameListViewModel {
        return SelectedGameListViewModel(application, apiService, appExecutor)
    }

    /**
     * Depends on provideViewModel, so each factory request triggers a new view model build.
     */
    @Provides
    fun provideViewModelFactory(viewModel: SelectedGameListViewModel): ViewModelProviderFactory<SelectedGameListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
