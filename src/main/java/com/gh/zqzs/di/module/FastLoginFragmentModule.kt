/*
 * Dagger builds the view model from the Application, ApiService and AppExecutor, then passes it to
 * the second provider, which wraps it in the typed factory the fragment is given.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.fastLogin.FastLoginViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the FastLoginViewModel for FastLoginFragment and the factory that hands it out.
 */
@Module
class FastLoginFragmentModule {

    @Provides
    fun createFastLoginViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): FastLoginViewModel {
        // The constructor takes the executor before the service, the reverse of this method's
        // parameter order.
        return FastLoginViewModel(application, appExecutor, apiService)
    }

    @Provides
    fun createFastLoginViewModelFactory(viewModel: FastLoginViewModel): ViewModelProviderFactory<FastLoginViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
