/*
 * Dagger module for the share screen: it builds a ShareViewModel and wraps it in a
 * ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.share.ShareViewModel

import dagger.Module
import dagger.Provides

@Module
class ShareFragmentModule {

    /**
     * Dagger resolves parameters by type, so their order is free. Here it mirrors the constructor,
     * which takes the executor before the API service.
     */
    @Provides
    fun createViewModel(application: Application,
                                 appExecutor: AppExecutor,
                                 apiService: ApiService): ShareViewModel = ShareViewModel(application, appExecutor, apiService)

    @Provides
    fun createViewModelFactory(viewModel: ShareViewModel) = ViewModelProviderFactory(viewModel)

}
