/*
 * Dagger module building the played-game list view model from the application, executor and API
 * service, then wrapping it in a ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.personcenter.SocialPlayedGameListViewModel

import dagger.Module
import dagger.Provides

@Module
class SocialPlayedGameListFragmentModule {

    @Provides
    fun createViewModel(application: Application, appExecutor: AppExecutor, apiService: ApiService)
            : SocialPlayedGameListViewModel = SocialPlayedGameListViewModel(application, appExecutor, apiService)

    /**
     * Dagger ignores the method name, so the providerViewModelFactory spelling does not affect
     * binding; only the return type matters.
     */
    @Provides
    fun providerViewModelFactory(viewModel: SocialPlayedGameListViewModel) = ViewModelProviderFactory(viewModel)

}
