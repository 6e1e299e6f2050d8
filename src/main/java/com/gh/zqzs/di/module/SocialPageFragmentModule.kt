/*
 * Dagger module supplying the social page view model together with a factory that holds that same
 * instance.
 */
package com.gh.zqzs.di.module

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.personcenter.SocialPageViewModel

import dagger.Module
import dagger.Provides

@Module
class SocialPageFragmentModule {

    /**
     * Arguments go to the constructor in executor, then API service order, which differs from the
     * parameter list here.
     */
    @Provides
    fun createViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): SocialPageViewModel {
        return SocialPageViewModel(application, appExecutor, apiService)
    }

    @Provides
    fun createViewModelFactory(viewModel: SocialPageViewModel) = ViewModelProviderFactory(viewModel)

}
