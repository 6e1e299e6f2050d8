/*
 * Dagger calls the first provider with the Application, ApiService and AppExecutor from the graph,
 * then passes its result into the second provider, which wraps it in the typed factory the
 * fragment is given.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.gameinfo.dorsania.DorsaniaDetailViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the DorsaniaDetailViewModel for DorsaniaDetailFragment and the factory that hands it out.
 */
@Module
class DorsaniaDetailFragmentModule {

    @Provides
    fun createDorsaniaDetailViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): DorsaniaDetailViewModel {
        // The arguments follow the constructor's own order, with the service before the executor.
        return DorsaniaDetailViewModel(application, apiService, appExecutor)
    }

    @Provides
    fun createDorsaniaDetailViewModelFactory(viewModel: DorsaniaDetailViewModel): ViewModelProviderFactory<DorsaniaDetailViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
