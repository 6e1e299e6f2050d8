/*
 * Supplies NewGameListViewModel and a ViewModelProviderFactory typed to it. The provider names are
 * generic, but the return types are the binding keys: NewGameListViewModel and
 * ViewModelProviderFactory<NewGameListViewModel>.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.newgame.NewGameListViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the NewGameListViewModel for NewGameListFragment and the factory that hands it out.
 */
@Module
class NewGameListFragmentModule {

    /**
     * The constructor receives application, apiService and appExecutor in order. The method is
     * unscoped, so every injection gets a separate instance.
     */
    @Provides
    fun provideViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): NewGameListViewModel {
        return NewGameListViewModel(application, apiService, appExecutor)
    }

    /**
     * The viewModel argument is the NewGameListViewModel returned by provideViewModel.
     */
    @Provides
    fun provideViewModelFactory(viewModel: NewGameListViewModel): ViewModelProviderFactory<NewGameListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
