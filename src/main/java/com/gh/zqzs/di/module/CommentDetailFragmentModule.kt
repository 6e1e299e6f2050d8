/*
 * Builds the comment-detail view model from the application, the API service and the app executor.
 * That instance is handed to a ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.gameinfo.comment.CommentDetailViewModel
import dagger.Module
import dagger.Provides

@Module
class CommentDetailFragmentModule {

    /**
     * Unscoped, so Dagger creates a separate view model for each injection point, and the factory
     * gets its own.
     */
    @Provides
    fun provideCommentDetailViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): CommentDetailViewModel {
        return CommentDetailViewModel(application, apiService, appExecutor)
    }

    @Provides
    fun provideViewModelFactory(viewModel: CommentDetailViewModel): ViewModelProviderFactory<CommentDetailViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
