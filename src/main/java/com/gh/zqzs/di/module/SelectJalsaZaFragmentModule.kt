/*
 * Dagger resolves Application, ApiService and AppExecutor for provideSelectJalsaZaViewModel and
 * passes the result to provideViewModelFactory, which hands it to a ViewModelProviderFactory typed
 * to SelectJalsaZaViewModel.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.trade.brilevex.selectaccount.SelectJalsaZaViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the SelectJalsaZaViewModel for SelectJalsaZaFragment and the factory that hands it out.
 */
@Module
class SelectJalsaZaFragmentModule {

    @Provides
    fun provideSelectJalsaZaViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): SelectJalsaZaViewModel {
        return SelectJalsaZaViewModel(application)
    }

    /**
     * Unscoped, so every request for this factory also builds a new SelectJalsaZaViewModel through
     * the method above.
     */
    @Provides
    fun provideViewModelFactory(viewModel: SelectJalsaZaViewModel): ViewModelProviderFactory<SelectJalsaZaViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
