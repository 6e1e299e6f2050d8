/*
 * Dagger module for the splash activity: it constructs a SplashViewModel and provides a factory
 * carrying that instance.
 */
package com.gh.zqzs.di.module

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.SplashViewModel

import dagger.Module
import dagger.Provides

@Module
class SplashActivityModule {

    @Provides
    fun provideViewModel(application: Application,
                                 apiService: ApiService,
                                 appExecutor: AppExecutor): SplashViewModel = SplashViewModel(application, apiService, appExecutor)


    /**
     * The view model parameter comes from provideViewModel above. Both providers are unscoped, so
     * every request builds a new one.
     */
    @Provides
    fun provideViewModelFactory(viewModel: SplashViewModel) = ViewModelProviderFactory(viewModel)

}
