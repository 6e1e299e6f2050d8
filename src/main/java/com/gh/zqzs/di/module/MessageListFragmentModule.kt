/*
 * Supplies MessageListViewModel and a ViewModelProviderFactory around it. Because the factory
 * method takes the view model type as its parameter, Dagger builds the view model through the
 * first method first.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.message.msg.MessageListViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the MessageListViewModel for MessageListFragment and the factory that hands it out.
 */
@Module
class MessageListFragmentModule {

    /**
     * The constructor receives application, apiService and appExecutor in the order they arrive.
     * With no scope annotation, each injection gets its own instance.
     */
    @Provides
    fun createMessageListViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): MessageListViewModel {
        return MessageListViewModel(application, apiService, appExecutor)
    }

    /**
     * The viewModel argument comes from createMessageListViewModel.
     */
    @Provides
    fun createMessageListViewModelFactory(viewModel: MessageListViewModel): ViewModelProviderFactory<MessageListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
