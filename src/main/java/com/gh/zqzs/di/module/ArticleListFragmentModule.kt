/*
 * Builds the article-list view model from the application, the API service and the app executor.
 * The factory provider then wraps that view model.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.discover.article.ArticleListViewModel
import dagger.Module
import dagger.Provides

@Module
class ArticleListFragmentModule {

    /**
     * Unscoped, so the factory below receives its own instance, separate from any other injection
     * of the view model.
     */
    @Provides
    fun provideArticleListViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): ArticleListViewModel {
        return ArticleListViewModel(application, apiService, appExecutor)
    }

    @Provides
    fun provideViewModelFactory(viewModel: ArticleListViewModel): ViewModelProviderFactory<ArticleListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
