/*
 * Builds ModifyPasswordFirstViewModel and the ViewModelProviderFactory that wraps it. The view
 * model's constructor expects the executor before the API service, so this module reorders the
 * injected arguments when it calls it.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordFirstViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the ModifyPasswordFirstViewModel for ModifyPasswordFirstFragment and the factory that hands it out.
 */
@Module
class ModifyPasswordFirstFragmentModule {

    /**
     * Parameters are received as application, apiService, appExecutor and passed as application,
     * appExecutor, apiService. The method is unscoped, so each request creates a new view model.
     */
    @Provides
    fun createModifyPasswordFirstViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): ModifyPasswordFirstViewModel {
        return ModifyPasswordFirstViewModel(application, appExecutor, apiService)
    }

    /**
     * Dagger satisfies viewModel from createModifyPasswordFirstViewModel.
     */
    @Provides
    fun createModifyPasswordFirstViewModelFactory(viewModel: ModifyPasswordFirstViewModel): ViewModelProviderFactory<ModifyPasswordFirstViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
