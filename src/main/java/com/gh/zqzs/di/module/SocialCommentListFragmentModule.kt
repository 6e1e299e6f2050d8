/*
 * Dagger module that creates the view model for the social comment list and feeds it into a
 * ViewModelProviderFactory. Dagger wires the two providers by matching the return type.
 */
package com.gh.zqzs.di.module

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.personcenter.SocialCommentListViewModel

import dagger.Module
import dagger.Provides

@Module
class SocialCommentListFragmentModule {

    @Provides
    fun createViewModel(application: Application, appExecutor: AppExecutor, apiService: ApiService)
            : SocialCommentListViewModel = SocialCommentListViewModel(application, appExecutor, apiService)

    /**
     * Wraps the already built instance rather than constructing one.
     */
    @Provides
    fun createViewModelFactory(viewModel: SocialCommentListViewModel) = ViewModelProviderFactory(viewModel)

}
