/*
 * Gives Dagger a MessageFragmentViewModel binding and a ViewModelProviderFactory that depends on
 * it. The constructor's argument order is application, executor, then service, which differs from
 * the order of the provider's parameters.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.message.MessageFragmentViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the MessageFragmentViewModel for MessageFragment and the factory that hands it out.
 */
@Module
class MessageFragmentModule {

    /**
     * The apiService and appExecutor parameters are passed to the constructor in swapped order.
     * Because nothing scopes this method, Dagger calls it for every request.
     */
    @Provides
    fun createMessageFragmentViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): MessageFragmentViewModel {
        return MessageFragmentViewModel(application, appExecutor, apiService)
    }

    /**
     * The factory receives the instance created by createMessageFragmentViewModel.
     */
    @Provides
    fun createMessageFragmentViewModelFactory(viewModel: MessageFragmentViewModel): ViewModelProviderFactory<MessageFragmentViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
