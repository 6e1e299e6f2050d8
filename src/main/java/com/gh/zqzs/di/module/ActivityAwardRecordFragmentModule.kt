/*
 * Creates the activity-award-record view model from the application, the API service and the app
 * executor. The factory provider then wraps that instance.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.discover.activity.ActivityAwardRecordViewModel
import dagger.Module
import dagger.Provides

@Module
class ActivityAwardRecordFragmentModule {

    /**
     * Has no scope, so each injection point that needs this view model gets a freshly built one
     * from this method.
     */
    @Provides
    fun provideActivityAwardRecordViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): ActivityAwardRecordViewModel {
        return ActivityAwardRecordViewModel(application, apiService, appExecutor)
    }

    @Provides
    fun provideViewModelFactory(viewModel: ActivityAwardRecordViewModel): ViewModelProviderFactory<ActivityAwardRecordViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
