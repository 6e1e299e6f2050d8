/*
 * Creates the comment-list view model from the application and the API service only. The factory
 * provider then wraps that instance.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.gameinfo.comment.CommentListViewModel
import dagger.Module
import dagger.Provides

@Module
class CommentListFragmentModule {

    /**
     * Unlike most sibling modules in this set, no app executor is requested or passed to this
     * constructor.
     */
    @Provides
    fun provideCommentListViewModel(application: Application, apiService: ApiService): CommentListViewModel {
        return CommentListViewModel(application, apiService)
    }

    @Provides
    fun provideViewModelFactory(viewModel: CommentListViewModel): ViewModelProviderFactory<CommentListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
