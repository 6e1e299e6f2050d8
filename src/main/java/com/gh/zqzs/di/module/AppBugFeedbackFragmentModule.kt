/*
 * Assembles the app-bug-feedback view model from the application, the executor and the API
 * service. The factory provider then wraps it.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.feedback.appbugfeedback.AppBugFeedbackViewModel
import dagger.Module
import dagger.Provides

@Module
class AppBugFeedbackFragmentModule {

    /**
     * The constructor takes the executor before the API service. Dagger fills the parameters by
     * type, so the order here only has to match the constructor call.
     */
    @Provides
    fun provideAppBugFeedbackViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): AppBugFeedbackViewModel {
        return AppBugFeedbackViewModel(application, appExecutor, apiService)
    }

    @Provides
    fun provideViewModelFactory(viewModel: AppBugFeedbackViewModel): ViewModelProviderFactory<AppBugFeedbackViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
