/*
 * Dagger module providing the sign-in view model and a factory that wraps it.
 */
package com.gh.zqzs.di.module

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.signin.SignInViewModel

import dagger.Module
import dagger.Provides

@Module
class SignInFragmentModule {

    /**
     * The constructor wants the executor before the API service, so the arguments are swapped
     * relative to this method's parameters. Dagger fills those parameters by type.
     */
    @Provides
    fun createViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor)
            : SignInViewModel = SignInViewModel(application, appExecutor, apiService)

    @Provides
    fun createViewModelFactory(viewModel: SignInViewModel) = ViewModelProviderFactory(viewModel)

}
