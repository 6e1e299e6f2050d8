/*
 * Builds the download view model from the application, the API service and the app executor. A
 * ViewModelProviderFactory is then built around it.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.download.DownloadViewModel
import dagger.Module
import dagger.Provides

@Module
class DownloadFragmentModule {

    /**
     * Unscoped, so every injection of this view model builds a new one, separate from the instance
     * given to the factory.
     */
    @Provides
    fun provideDownloadViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): DownloadViewModel {
        return DownloadViewModel(application, apiService, appExecutor)
    }

    @Provides
    fun provideViewModelFactory(viewModel: DownloadViewModel): ViewModelProviderFactory<DownloadViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
