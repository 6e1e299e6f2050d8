/*
 * Builds the bind-ID-card view model from the application, the executor and the API service. That
 * instance is then handed to a ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.bindidcard.BindIdCardViewModel
import dagger.Module
import dagger.Provides

@Module
class BindIdCardFragmentModule {

    /**
     * The executor is passed before the API service here, following this constructor's own
     * parameter order.
     */
    @Provides
    fun provideBindIdCardViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): BindIdCardViewModel {
        return BindIdCardViewModel(application, appExecutor, apiService)
    }

    @Provides
    fun provideViewModelFactory(viewModel: BindIdCardViewModel): ViewModelProviderFactory<BindIdCardViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
