/*
 * Dagger module for the voucher list, providing its view model and a factory that wraps it.
 */
package com.gh.zqzs.di.module

import android.app.Application

import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.voucher.VoucherListFragmentViewModel

import dagger.Module
import dagger.Provides

@Module
class VoucherListFragmentModule {

    /**
     * Unlike the other modules here, this view model needs no AppExecutor, only the application
     * and API service.
     */
    @Provides
    fun provideViewModel(application: Application, apiService: ApiService): VoucherListFragmentViewModel {
        return VoucherListFragmentViewModel(application, apiService)
    }

    @Provides
    fun provideViewModelFactory(viewModel: VoucherListFragmentViewModel) = ViewModelProviderFactory(viewModel)

}
