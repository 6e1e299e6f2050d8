/*
 * Builds NotifyListViewModel from the application, the API service and the executor. It then wraps
 * that instance in a ViewModelProviderFactory, and Dagger connects the two methods through the
 * view model type.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.message.notice.NotifyListViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the NotifyListViewModel for NotifyListFragment and the factory that hands it out.
 */
@Module
class NotifyListFragmentModule {

    /**
     * Arguments go to the constructor unchanged and in order. Because the method has no scope,
     * each request yields a new view model.
     */
    @Provides
    fun provideNotifyListViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): NotifyListViewModel {
        return NotifyListViewModel(application, apiService, appExecutor)
    }

    /**
     * Dagger satisfies viewModel from provideNotifyListViewModel before building the factory.
     */
    @Provides
    fun provideViewModelFactory(viewModel: NotifyListViewModel): ViewModelProviderFactory<NotifyListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
