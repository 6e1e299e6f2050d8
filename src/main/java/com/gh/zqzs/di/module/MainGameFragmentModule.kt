/*
 * Supplies MainGameViewModel and a ViewModelProviderFactory typed to it. Dagger resolves the
 * factory's parameter through the first method, so the two bindings are created together.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.MainGameViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the MainGameViewModel for MainGameFragment and the factory that hands it out.
 */
@Module
class MainGameFragmentModule {

    /**
     * The constructor takes application, apiService and appExecutor in parameter order. The method
     * is unscoped, so it runs again for every injection.
     */
    @Provides
    fun createMainGameViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): MainGameViewModel {
        return MainGameViewModel(application, apiService, appExecutor)
    }

    /**
     * Dagger passes in the MainGameViewModel that createMainGameViewModel returned.
     */
    @Provides
    fun createMainGameViewModelFactory(viewModel: MainGameViewModel): ViewModelProviderFactory<MainGameViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
