/*
 * Builds InstallViewModel from the application, the API service and an AppExecutor. It then wraps
 * that view model in a typed ViewModelProviderFactory that Dagger feeds from the first method.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.download.InstallViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the InstallViewModel for InstallManagerFragment and the factory that hands it out.
 */
@Module
class InstallFragmentModule {

    /**
     * The AppExecutor arrives here as executor and goes to the constructor as its third argument.
     * The method is unscoped, so each request builds a new instance.
     */
    @Provides
    fun createInstallViewModel(application: Application, apiService: ApiService, executor: AppExecutor): InstallViewModel {
        return InstallViewModel(application, apiService, executor)
    }

    /**
     * Dagger obtains viewModel from createInstallViewModel before calling this method.
     */
    @Provides
    fun createInstallViewModelFactory(viewModel: InstallViewModel): ViewModelProviderFactory<InstallViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
