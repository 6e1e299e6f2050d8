/*
 * Provides LoginViewModel and a factory over it through Dagger. Unlike the modules that pass the
 * service before the executor, this one hands the executor to the constructor first.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.LoginViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the LoginViewModel for LoginFragment and the factory that hands it out.
 */
@Module
class LoginFragmentModule {

    /**
     * The parameters arrive as application, apiService, appExecutor, but the constructor is called
     * with application, appExecutor, apiService. Keep that order if the signature changes.
     */
    @Provides
    fun createLoginViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): LoginViewModel {
        return LoginViewModel(application, appExecutor, apiService)
    }

    /**
     * The viewModel argument is the instance built by createLoginViewModel.
     */
    @Provides
    fun createLoginViewModelFactory(viewModel: LoginViewModel): ViewModelProviderFactory<LoginViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
