/*
 * Dagger builds a VelleVanListViewModel from the graph's Application, ApiService and AppExecutor
 * and passes it to createVelleVanListViewModelFactory, which hands it to the
 * ViewModelProviderFactory constructor.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.gameinfo.vellevan.VelleVanListViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the VelleVanListViewModel for VelleVanListFragment and the factory that hands it out.
 */
@Module
class VelleVanListFragmentModule {

    @Provides
    fun createVelleVanListViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): VelleVanListViewModel {
        return VelleVanListViewModel(application, apiService, appExecutor)
    }

    /**
     * Unscoped like the method above, so every factory gets its own freshly built view model.
     */
    @Provides
    fun createVelleVanListViewModelFactory(viewModel: VelleVanListViewModel): ViewModelProviderFactory<VelleVanListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
