/*
 * Supplies PersonalCenterViewModel and a ViewModelProviderFactory over it. The constructor's order
 * is application, executor, then service, so the provider swaps the last two injected arguments.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.personcenter.PersonalCenterViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the PersonalCenterViewModel for PersonalCenterFragment and the factory that hands it out.
 */
@Module
class PersonalCenterFragmentModule {

    /**
     * The parameters arrive as apiService then appExecutor but are passed as appExecutor then
     * apiService. With no scope, Dagger calls this method on every request.
     */
    @Provides
    fun provideViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): PersonalCenterViewModel {
        return PersonalCenterViewModel(application, appExecutor, apiService)
    }

    /**
     * The viewModel argument comes from provideViewModel, the method above.
     */
    @Provides
    fun provideViewModelFactory(viewModel: PersonalCenterViewModel): ViewModelProviderFactory<PersonalCenterViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
