/*
 * Gives Dagger a ReplyViewModel binding and a factory binding typed to it. The factory's only
 * parameter is resolved through the first method, so the two are built together.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.gameinfo.comment.reply.ReplyViewModel
import dagger.Module
import dagger.Provides

/**
 * Builds the ReplyViewModel for ReplyFragment and the factory that hands it out.
 */
@Module
class ReplyFragmentModule {

    /**
     * The three dependencies reach the constructor in parameter order. With no scope, each request
     * yields a new ReplyViewModel.
     */
    @Provides
    fun provideViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): ReplyViewModel {
        return ReplyViewModel(application, apiService, appExecutor)
    }

    /**
     * The factory wraps the ReplyViewModel produced by provideViewModel.
     */
    @Provides
    fun provideViewModelFactory(viewModel: ReplyViewModel): ViewModelProviderFactory<ReplyViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
