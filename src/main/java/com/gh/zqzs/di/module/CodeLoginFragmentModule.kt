/*
 * Builds the code-login view model from the application, the executor and the API service. The
 * result is then wrapped in a ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.codelogin.CodeLoginViewModel
import dagger.Module
import dagger.Provides

@Module
class CodeLoginFragmentModule {

    /**
     * This constructor takes the executor before the API service. The provider's own parameters
     * are matched by type, so their order does not matter.
     */
    @Provides
    fun provideCodeLoginViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): CodeLoginViewModel {
        return CodeLoginViewModel(application, appExecutor, apiService)
    }

    @Provides
    fun provideViewModelFactory(viewModel: CodeLoginViewModel): ViewModelProviderFactory<CodeLoginViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
