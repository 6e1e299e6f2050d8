/*
 * Provides RecoverRecordViewModel and a ViewModelProviderFactory typed to it. Of the three
 * injected dependencies, only the Application is passed to the view model's constructor.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.discover.recover.record.RecoverRecordViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the RecoverRecordViewModel for RecoverRecordFragment and the factory that hands it out.
 */
@Module
class RecoverRecordFragmentModule {

    /**
     * The view model is built from the application alone. This method has no scope annotation, so
     * Dagger calls it for each request.
     */
    @Provides
    fun provideViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): RecoverRecordViewModel {
        return RecoverRecordViewModel(application)
    }

    /**
     * Dagger passes in the RecoverRecordViewModel returned by provideViewModel.
     */
    @Provides
    fun provideViewModelFactory(viewModel: RecoverRecordViewModel): ViewModelProviderFactory<RecoverRecordViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
