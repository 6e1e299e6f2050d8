/*
 * Creates the deadline-mission view model from the application, the executor and the API service.
 * The factory provider then wraps it.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.score.deadlinemission.DeadlineMissionViewModel
import dagger.Module
import dagger.Provides

@Module
class DeadlineMissionFragmentModule {

    /**
     * The parameters list the executor before the API service, but Dagger fills them by type. The
     * constructor still receives application, API service, then executor.
     */
    @Provides
    fun provideDeadlineMissionViewModel(application: Application, appExecutor: AppExecutor, apiService: ApiService): DeadlineMissionViewModel {
        return DeadlineMissionViewModel(
                application,
                apiService,
                appExecutor
        )
    }

    @Provides
    fun provideViewModelFactory(deadlineMissionViewModel: DeadlineMissionViewModel): ViewModelProviderFactory<DeadlineMissionViewModel> {
        return ViewModelProviderFactory(deadlineMissionViewModel)
    }

}
