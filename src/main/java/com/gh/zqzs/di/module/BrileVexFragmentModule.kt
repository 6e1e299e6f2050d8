/*
 * Dagger module that builds the BrileVex view model and hands that same instance to a
 * ViewModelProviderFactory; Dagger links the two providers by their return types.
 */
package com.gh.zqzs.di.module

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.trade.brilevex.BrileVexViewModel

import dagger.Module
import dagger.Provides

@Module
class BrileVexFragmentModule {

    /**
     * Unscoped, so Dagger builds a fresh view model for each injection request.
     */
    @Provides
    fun createViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor)
            : BrileVexViewModel = BrileVexViewModel(application, apiService, appExecutor)

    /**
     * The factory takes an already built BrileVexViewModel instance rather than building one
     * itself.
     */
    @Provides
    fun createViewModelFactory(viewModel: BrileVexViewModel) = ViewModelProviderFactory(viewModel)

}
