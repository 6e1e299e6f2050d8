/*
 * Supplies GameDorsaniaListViewModel through Dagger and wraps it in a ViewModelProviderFactory.
 * Application, ApiService and AppExecutor must all be bound in the component that installs this
 * module, or the graph will not compile.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.gameinfo.dorsania.GameDorsaniaListViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the GameDorsaniaListViewModel for GameDorsaniaListFragment and the factory that hands it out.
 */
@Module
class GameDorsaniaListFragmentModule {

    /**
     * The view model receives all three dependencies in the same order as this method's
     * parameters. It is rebuilt on each request because the method has no scope.
     */
    @Provides
    fun createGameDorsaniaListViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): GameDorsaniaListViewModel {
        return GameDorsaniaListViewModel(application, apiService, appExecutor)
    }

    /**
     * The viewModel argument comes from the provider above, so the factory and the view model are
     * created together.
     */
    @Provides
    fun createGameDorsaniaListViewModelFactory(viewModel: GameDorsaniaListViewModel): ViewModelProviderFactory<GameDorsaniaListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
