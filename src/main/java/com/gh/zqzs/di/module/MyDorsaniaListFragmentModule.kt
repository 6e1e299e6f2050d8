/*
 * Gives Dagger a MyDorsaniaListViewModel binding and a ViewModelProviderFactory binding over it.
 * The factory method is named provideViewModelFactory, as in several other modules, but Dagger
 * tells these bindings apart by their generic return types.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.gameinfo.dorsania.MyDorsaniaListViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the MyDorsaniaListViewModel for MyDorsaniaListFragment and the factory that hands it out.
 */
@Module
class MyDorsaniaListFragmentModule {

    /**
     * The three dependencies are forwarded in parameter order. With no scope annotation, each
     * request builds a new MyDorsaniaListViewModel.
     */
    @Provides
    fun provideMyDorsaniaListViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): MyDorsaniaListViewModel {
        return MyDorsaniaListViewModel(application, apiService, appExecutor)
    }

    /**
     * Dagger passes in the view model built by provideMyDorsaniaListViewModel.
     */
    @Provides
    fun provideViewModelFactory(viewModel: MyDorsaniaListViewModel): ViewModelProviderFactory<MyDorsaniaListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
