/*
 * Dagger module that creates the tag game list view model and wraps it in a
 * ViewModelProviderFactory, so injection sites receive a prepared factory.
 */
package com.gh.zqzs.di.module

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.classify.TagGameListViewModel

import dagger.Module
import dagger.Provides

@Module
class TagGameListFragmentModule {

    /**
     * Parameters map straight onto the constructor in the same order.
     */
    @Provides
    fun provideViewModel(application: Application,
                                 apiService: ApiService,
                                 appExecutor: AppExecutor): TagGameListViewModel = TagGameListViewModel(application, apiService, appExecutor)


    @Provides
    fun provideViewModelFactory(viewModel: TagGameListViewModel) = ViewModelProviderFactory(viewModel)

}
